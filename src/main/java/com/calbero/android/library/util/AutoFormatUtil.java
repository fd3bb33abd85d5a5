package com.calbero.android.library.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额格式化：整数部分千分位，最多两位小数
 */
public final class AutoFormatUtil {

    private static final String FORMAT_NO_DECIMAL = "#,##0";

    private static final String FORMAT_WITH_DECIMAL = "#,##0.##";

    private AutoFormatUtil() {
    }

    /**
     * 1234.5 -> 1,234.5；输入可已带逗号，空串原样返回
     */
    public static String formatWithDecimal(String value) {
        String plain = value.replace(",", "");
        if (plain.isEmpty()) {
            return value;
        }
        return new DecimalFormat(FORMAT_WITH_DECIMAL).format(new BigDecimal(plain));
    }

    /**
     * 整数部分格式化：1234 -> 1,234
     */
    public static String formatToStringWithoutDecimal(String value) {
        return new DecimalFormat(FORMAT_NO_DECIMAL).format(new BigDecimal(value.replace(",", "")));
    }

    /**
     * 去掉小数点
     */
    public static String rejectDecimal(String value) {
        return value.replace(".", "");
    }

    public static int getCharCount(String value, char c) {
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }
}
