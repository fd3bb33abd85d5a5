// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import java.util.ArrayList;

/**
 * Months for a MonthPager: page p shows the month (p - MonthPager.CURRENT_DAY_INDEX) away from the seed date.
 * Three Calendar views are reused, page p on view p % 3.
 */
public class CalendarViewAdapter extends PagerAdapter {
    public interface OnCalendarTypeChanged { void onCalendarTypeChanged(CalendarAttr.CalendarType type); }

    private static CalendarDate selectedDate = new CalendarDate();
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarAttr.CalendarType calendarType;
    private CalendarDate seedDate = new CalendarDate();
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private OnCalendarTypeChanged typeChangedListener;

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendarType type,
                               CalendarAttr.WeekArrayType weekType, IDayRenderer dayRenderer) {
        calendarType = type;
        saveSelectedDate(new CalendarDate());
        for (int i = 0; i < 3; i++) calendars.add(new Calendar(context, listener, weekType, dayRenderer));
    }

    public static void saveSelectedDate(CalendarDate date) { selectedDate = date; }

    public static CalendarDate loadSelectedDate() { return selectedDate; }

    public ArrayList<Calendar> getPagers() { return calendars; }

    public CalendarAttr.CalendarType getCalendarType() { return calendarType; }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) { typeChangedListener = listener; }

    @Override public int getCount() { return Integer.MAX_VALUE; }

    @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % 3);
        calendar.showDate(monthAt(position));
        if (calendar.getParent() == null) container.addView(calendar);
        return calendar;
    }

    /** The view stays in the pager: it is reused for another page (position % 3). */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {}

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
    }

    private CalendarDate monthAt(int position) {
        return position == MonthPager.CURRENT_DAY_INDEX ? seedDate : seedDate.firstOfMonth(position - MonthPager.CURRENT_DAY_INDEX);
    }

    /** Makes the current page show the month of date (date becomes its seed), its neighbours the months around it. */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        MonthPager.CURRENT_DAY_INDEX = currentPosition;
        for (int p = currentPosition - 1; p <= currentPosition + 1; p++) calendars.get(p % 3).showDate(monthAt(p));
    }
}
