package com.calbero.android.library.pinyin;

/**
 * 以字符串本身作为中文描述的 CN
 */
public class StringCN implements CN {

    private final String value;

    public StringCN(String value) {
        this.value = value;
    }

    @Override
    public String chinese() {
        return value;
    }
}
