// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not the library's code: written from the app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.lib.WheelView;
import java.util.Calendar;
import java.util.Date;

/** Picks a date/time with one wheel per enabled field (year, month, day, hour, minute, second). */
public class TimePickerView extends BasePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start, end;
    private final int startYear, endYear;
    private Calendar date = Calendar.getInstance();
    private final WheelView[] wheel = new WheelView[6];

    private TimePickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        type = b.type;
        labels = b.labels;
        start = b.start;
        end = b.end;
        startYear = start != null ? start.get(Calendar.YEAR) : b.startYear;
        endYear = end != null ? end.get(Calendar.YEAR) : b.endYear;
        isDialog = b.isDialog;
        bgColor = b.bgColor; titleBgColor = b.titleBgColor; submitColor = b.submitColor;
        dividerColor = b.dividerColor; textColor = b.textColor; contentSize = b.contentSize;
        if (b.cancelText != null) cancelText = b.cancelText;
        if (b.submitText != null) submitText = b.submitText;
        if (b.date != null) setDate(b.date);
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        if (isBuilt()) showDate();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            wheel[i] = new WheelView(context);
            // NumberPicker.setTextColor exists only from API 29, so on older devices the wheels
            // keep the default colour, unlike the library, which colours its own wheels on every
            // version.
            if (Build.VERSION.SDK_INT >= 29 && textColor != 0) wheel[i].setTextColor(textColor);
            row.addView(wheel[i]);
            if (labels[i] != null && !labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                if (textColor != 0) label.setTextColor(textColor);
                // The content size reaches only the labels here, while the library applies it to
                // the wheel text as well.
                if (contentSize > 0) label.setTextSize(contentSize);
                row.addView(label);
            }
        }
        if (wheel[0] != null) wheel[0].setOnValueChangedListener((p, o, n) -> fitDays());
        if (wheel[1] != null) wheel[1].setOnValueChangedListener((p, o, n) -> fitDays());
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) if (wheel[i] != null) wheel[i].setRange(ranges[i][0], ranges[i][1]);
        showDate();
    }

    private void showDate() {
        for (int i : new int[]{0, 1, -1, 2, 3, 4, 5}) {
            if (i < 0) fitDays();
            else if (wheel[i] != null) wheel[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void fitDays() {
        if (wheel[2] == null) return;
        Calendar c = selected(false);
        c.set(Calendar.DAY_OF_MONTH, 1);
        wheel[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheels' values over the set date; hidden fields keep the set date's values. */
    private Calendar selected(boolean withDay) {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheel[i] == null || i == 2 && !withDay) continue;
            c.set(FIELDS[i], wheel[i].getValue() - (i == 1 ? 1 : 0));
        }
        if (withDay && wheel[2] == null) c.set(Calendar.DAY_OF_MONTH, Math.min(date.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = selected(true);
        // The wheels span whole field ranges, even past the start and end dates. A choice outside
        // them is replaced by the nearer bound only at submit, whereas the library limits the
        // wheels themselves.
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        date = c;
        if (listener != null) listener.onTimeSelect(c.getTime(), v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar start, end, date;
        private int startYear = 1900, endYear = 2100;
        private boolean isDialog, isCenterLabel = true;
        private int bgColor, titleBgColor, dividerColor, submitColor, textColor, textColorOut, contentSize;
        private String cancelText, submitText;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) { this.type = type; return this; }
        public Builder isDialog(boolean isDialog) { this.isDialog = isDialog; return this; }
        /** Whether the labels show only on the selected row; here they always stand beside the wheel. */
        public Builder isCenterLabel(boolean centerLabel) { isCenterLabel = centerLabel; return this; }
        public Builder setBgColor(int color) { bgColor = color; return this; }
        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }
        public Builder setDividerColor(int color) { dividerColor = color; return this; }
        public Builder setSubmitColor(int color) { submitColor = color; return this; }
        public Builder setTextColorCenter(int color) { textColor = color; return this; }
        /** A NumberPicker draws every row in one colour, the centre colour. */
        public Builder setTextColorOut(int color) { textColorOut = color; return this; }
        public Builder setContentSize(int sp) { contentSize = sp; return this; }
        public Builder setCancelText(String text) { cancelText = text; return this; }
        public Builder setSubmitText(String text) { submitText = text; return this; }
        public Builder setLabel(String y, String m, String d, String h, String min, String s) { labels = new String[]{y, m, d, h, min, s}; return this; }
        public Builder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }
        public Builder setRange(int startYear, int endYear) { this.startYear = startYear; this.endYear = endYear; return this; }
        public Builder setDate(Calendar date) { this.date = date; return this; }
        public TimePickerView build() { return new TimePickerView(this); }
    }
}
