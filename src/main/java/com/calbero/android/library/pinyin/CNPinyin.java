package com.calbero.android.library.pinyin;

import java.io.Serializable;

/**
 * 一个 CN 的拼音：按全拼（大写）排序，全拼相同再按原文
 */
public class CNPinyin<T extends CN> implements Comparable<CNPinyin<T>>, Serializable {

    public final T data;

    /**
     * 全拼，大写，各字拼音直接相连
     */
    private final String pinyin;

    /**
     * 首字拼音的首字母；原文为空时为 '#'
     */
    public final char firstChar;

    /**
     * 每个字拼音的首字母；原文为空时为 null
     */
    public final char[] firstChars;

    CNPinyin(T data, String pinyin, char[] firstChars) {
        this.data = data;
        this.pinyin = pinyin;
        this.firstChars = firstChars;
        this.firstChar = firstChars == null ? '#' : firstChars[0];
    }

    @Override
    public int compareTo(CNPinyin<T> o) {
        int result = pinyin.compareTo(o.pinyin);
        return result != 0 ? result : data.chinese().compareTo(o.data.chinese());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CNPinyin && pinyin.equals(((CNPinyin<?>) o).pinyin)
                && data.chinese().equals(((CNPinyin<?>) o).data.chinese());
    }

    @Override
    public int hashCode() {
        return pinyin.hashCode();
    }
}
