// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.HashMap;

public class Utils {
    private static int top;
    private static boolean scrollToBottom;
    private static HashMap<String, String> markData = new HashMap<>();

    public static int loadTop() { return top; }
    public static void saveTop(int y) { top = y; }
    public static boolean isScrollToBottom() { return scrollToBottom; }
    public static void setScrollToBottom(boolean b) { scrollToBottom = b; }
    public static HashMap<String, String> loadMarkData() { return markData; }
    public static void setMarkData(HashMap<String, String> data) { markData = data; }

    public static int getTouchSlop(Context context) { return ViewConfiguration.get(context).getScaledTouchSlop(); }

    /** Moves child up by dy, keeping its top within [min, max]; returns the distance consumed. */
    public static int scroll(View child, int dy, int min, int max) {
        int top = child.getTop();
        int delta = Math.max(min, Math.min(max, top - dy)) - top;
        child.offsetTopAndBottom(delta);
        return -delta;
    }

    /** Days in the month (1-12) of the year. */
    public static int getMonthDays(int year, int month) {
        if (month == 2) return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? 29 : 28;
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }
}
