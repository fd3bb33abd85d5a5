package com.calbero.android.library.pinyin;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;

/**
 * 由 CN 生成 CNPinyin（TinyPinyin 转换，非汉字保持原字符）
 */
public final class CNPinyinFactory {

    private CNPinyinFactory() {
    }

    public static <T extends CN> CNPinyin<T> createCNPinyin(T t) {
        if (t == null || t.chinese() == null) {
            return null;
        }
        String chinese = t.chinese();
        StringBuilder pinyin = new StringBuilder();
        char[] firstChars = chinese.isEmpty() ? null : new char[chinese.length()];
        for (int i = 0; i < chinese.length(); i++) {
            String py = Pinyin.toPinyin(chinese.charAt(i)).toUpperCase(Locale.ROOT);
            pinyin.append(py);
            firstChars[i] = py.charAt(0);
        }
        return new CNPinyin<>(t, pinyin.toString(), firstChars);
    }
}
