package com.calbero.android.library.pinyin;

import java.io.Serializable;

/**
 * Gives an item's Chinese text. Implementations must also be serializable.
 */
public interface CN extends Serializable {

    /**
     * 返回描述中文的 String
     *
     * @return 返回实现类的汉字字符串表示
     */
    String chinese();
}
