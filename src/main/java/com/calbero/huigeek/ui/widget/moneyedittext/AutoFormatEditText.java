/*
 * Money input field that shows digits grouped with commas while typing and after focus is lost,
 * and without commas while focused. Each text change goes to formatInput, which strips commas,
 * enforces the integer and decimal limits and regroups the integer part with AutoFormatUtil. It
 * writes the result back and places the cursor using the comma count from the previous pass, kept
 * in prevCommaAmount. Attributes set the length filter, whether a point and a minus sign are
 * accepted, and the digit limits.
 */
package com.calbero.huigeek.ui.widget.moneyedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.calbero.android.library.util.AutoFormatUtil;
import com.calbero.huigeek.R;

import java.util.StringTokenizer;

/**
 * F_ACTION: 此类作用于将输入的数字 格式化为相应的金额显示格式（并非 科学技术法）如:
 * 输入 123456789，输出 123,456,789
 */
public class AutoFormatEditText extends AppCompatEditText {

    /**
     * Character limit for the length filter when the layout gives no android:maxLength.
     */
    private static final int MAX_LENGTH = 19;

    /**
     * Set while formatInput runs, so the setText calls it makes are not formatted again.
     */
    private boolean isFormatting;

    private boolean isDecimal = true;

    private boolean isSign = false;

    private int mMaxIntLength = 7;

    private int mMaxDecimalLength = 2;

    /**
     * Integer limit as read from attributes; a minus sign raises the working limit to one above
     * this.
     */
    private int mDefaultMaxIntLength;

    //上次格式化后的逗号个数
    private int prevCommaAmount;

    public AutoFormatEditText(Context context) {
        super(context);
        initialize();
    }

    public AutoFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(attrs);
    }

    public AutoFormatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(attrs);
    }

    private void initialize() {
        initialize(null);
    }

    /**
     * 设置输入筛选器（maxLength参数在layout文件中）、读取自定义属性并设置键盘
     *
     * @param attrs Attributes
     */
    private void initialize(AttributeSet attrs) {
        setInputFilter(attrs);

        obtainAttributes(attrs);

        setSoftInputKeyboard();

        // setFocusableInTouchMode(true) also makes the view focusable, so the field still takes
        // focus from touch.
        setFocusable(false);
        setFocusableInTouchMode(true);
    }

    /**
     * Replaces any filters from the layout with this single length filter.
     */
    private void setInputFilter(AttributeSet attrs) {
        int maxLength = MAX_LENGTH;
        if (attrs != null) {
            int[] attribute = new int[]{
                    android.R.attr.maxLength
            };

            TypedArray ar = getContext().obtainStyledAttributes(attrs, attribute);

            try {
                maxLength = ar
                        .getInteger(0, MAX_LENGTH);
            } finally {
                ar.recycle();
            }
        }

        InputFilter[] fa = new InputFilter[1];
        fa[0] = new InputFilter.LengthFilter(maxLength);
        setFilters(fa);
    }

    /**
     * Reads the styleable by index: 0 decimal, 1 sign, 2 decimal digits, 3 integer digits; without
     * attributes the field defaults stay.
     */
    private void obtainAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ar =
                    getContext().obtainStyledAttributes(attrs, R.styleable.AutoFormatEditText);
            try {
                isDecimal = ar.getBoolean(0, true);

                mMaxIntLength = ar.getInt(3, mMaxIntLength);
                mDefaultMaxIntLength = mMaxIntLength;
                mMaxDecimalLength = ar.getInt(2, mMaxDecimalLength);

                isSign = ar.getBoolean(1, false);

            } finally {
                ar.recycle();
            }
        }
    }

    /**
     * The listener accepts only digits, plus a minus sign or a point when the flags allow them.
     */
    private void setSoftInputKeyboard() {
        setKeyListener(new DigitsKeyListener(isSign, isDecimal));
    }

    public void updateSoftInputKeyboard(boolean isDecimal) {
        this.isDecimal = isDecimal;
        setSoftInputKeyboard();
        invalidate();
        requestLayout();
    }

    public void setTextForDecimal(String text) {
        showText(isFocused(), text);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        String content = getText().toString();
        showText(focused, content);
    }

    /**
     * Unfocused non-empty text is grouped for display, focused text loses its commas for editing,
     * and empty unfocused text is left as is; either setText still passes through onTextChanged.
     */
    private void showText(boolean focused, String content) {
        if (!focused && !content.isEmpty()) {
            setText(AutoFormatUtil.formatWithDecimal(content));
        }
        if (focused) {

            setText(content.replaceAll(",", ""));

        }
    }

    /**
     * Formats each change as it is typed. The setText calls inside formatInput come back here
     * while isFormatting is set and are left as they are.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!isFormatting) {
            formatInput(text, start, lengthAfter);
            isFormatting = false;
        }
    }

    private void formatInput(CharSequence s, int start, int count) {
        isFormatting = true;

        StringBuilder sbResult = new StringBuilder();

        int newStart = start;

        // Lets the minus sign use one integer position, e.g. a limit of 7 becomes 8 for negative
        // values.
        if (isSign && s.toString().contains("-")) {
            mMaxIntLength = mDefaultMaxIntLength + 1;
        }
        try {
            //去除逗号
            String digitAndDotText = s.toString().replace(",", "");

            // A lone point becomes 0. with the cursor at its end.
            if (s.toString().startsWith(".") && s.length() == 1) {//监测当前输入的是否为"."
                setText("0.");
                setSelection(getText().toString().length());
                return;
            }
            // A leading point followed by more text keeps only the part up to the next point,
            // prefixes 0. and puts the cursor after it.
            if (s.toString().startsWith(".") && s.length() > 1) {
                StringTokenizer st = new StringTokenizer(s.toString());
                String afterDot = st.nextToken(".");
                setText("0." + AutoFormatUtil.rejectDecimal(afterDot));
                setSelection(2);
                return;
            }
            String result;

            if (digitAndDotText.contains(".")) {
                // With the defaults the limit is 7 + 2 + 1 = 10 characters; longer text loses the
                // character just before the cursor, or the last one when the cursor is at the end,
                // and is not regrouped.
                if (digitAndDotText.length() > mMaxIntLength + mMaxDecimalLength + 1) {
                    int selectionStart = getSelectionStart();
                    if (selectionStart < s.length()) {
                        sbResult.append(s, 0, selectionStart - 1).append(s, selectionStart, s.length());
                        setText(sbResult.toString());
                        setSelection(selectionStart - 1);
                    } else {
                        setText(s.toString().substring(0, s.length() - 1));
                        setSelection(s.length() - 1);
                    }
                    return;
                }

                // split drops trailing empty strings, so 12. yields one part and the point is
                // appended below; text made only of points yields none and is left unchanged.
                String[] wholeText = digitAndDotText.split("\\.");

                if (wholeText.length == 0)
                    return;

                String nonDecimal = wholeText[0];//小数点的左边部分

                if (nonDecimal.length() == 0)
                    return;

                result = AutoFormatUtil.formatToStringWithoutDecimal(nonDecimal);//整数部分格式化

                sbResult.append(result).append('.');//拼接整数和小数点

                if (wholeText.length > 1) {

                    String decimal = wholeText[1];//小数点的右边部分

                    // 截取小数点指定位数
                    if (decimal.length() < mMaxDecimalLength) {
                        // Longer decimal parts are cut to the limit, e.g. 12.345 becomes 12.34
                        // with two decimal digits.
                        decimal = decimal.substring(0, decimal.length());
                    } else {
                        decimal = decimal.substring(0, mMaxDecimalLength);
                    }

                    sbResult.append(decimal);//拼接小数部分
                }
            } else {
                // Same removal of the typed character as in the decimal case, when the integer
                // part alone is too long.
                if (digitAndDotText.length() > mMaxIntLength) {//整数超过规定的位数
                    int selectionStart = getSelectionStart();
                    if (selectionStart < s.length()) {
                        sbResult.append(s, 0, selectionStart - 1).append(s, selectionStart, s.length());
                        setText(sbResult.toString());
                        setSelection(selectionStart - 1);
                    } else {
                        setText(s.toString().substring(0, s.length() - 1));
                        setSelection(s.length() - 1);
                    }
                    return;
                }

                result = AutoFormatUtil.formatWithDecimal(digitAndDotText);
                sbResult.append(result);
            }

            //光标位置
            newStart += (count == 0 ? 0 : 1);

            //当前输入的逗号个数
            int currentCommaAmount = 0;

            // Commas are counted on the grouped integer part only.
            currentCommaAmount += AutoFormatUtil.getCharCount(result, ',');

            if (currentCommaAmount >= 1) {
                //追踪当前逗号是在变多还是在变少
                if (prevCommaAmount != currentCommaAmount) {
                    // Example: typing 1 after 999 gives start 3 and count 1, so newStart is 4;
                    // when grouping yields 9,991 with one comma where the previous pass had none,
                    // the cursor moves to 5, the end.
                    newStart += (count == 0) ? -1 : 1;
                    prevCommaAmount = currentCommaAmount;
                }

            }
            //当前无逗号
            if (currentCommaAmount == 0 && count == 0) {
                // Example: deleting the 4 from 1,234 gives start 4 and count 0; the result 123 has
                // no comma where one was, so the cursor moves back to 3, the end.
                if (prevCommaAmount != currentCommaAmount) {
                    newStart -= 1;
                    prevCommaAmount = currentCommaAmount;
                }
            }
            //删除时逗号个数变化且无小数点，光标回到原位置
            if (count == 0 && (prevCommaAmount != currentCommaAmount) && !sbResult.toString().contains(".")) {
                newStart = start;
                prevCommaAmount = currentCommaAmount;
            }
            setText(sbResult.toString());//重新设置格式化后的数字字符串

            int lengthOfResult = sbResult.toString().length();

            // Clamps the cursor into the text, since setSelection throws for a position outside
            // it.
            if (newStart > lengthOfResult) {
                newStart = lengthOfResult;
            } else if (newStart < 0) {
                newStart = 0;
            }

            setSelection(newStart);//设置格式化后的光标位置

        } catch (NumberFormatException ex) {
            // On a parse or index error the text keeps whatever was last set, and onTextChanged
            // still clears isFormatting.
            ex.printStackTrace();
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
