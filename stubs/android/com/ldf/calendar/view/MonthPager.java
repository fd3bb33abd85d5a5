// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.ldf.calendar.component.CalendarViewAdapter;

/** Pages months (one Calendar per page) around the page CURRENT_DAY_INDEX. */
public class MonthPager extends ViewPager {
    public static int CURRENT_DAY_INDEX = 1000;

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {}

    private int viewHeight;
    private boolean scrollable = true;

    public MonthPager(Context context) { this(context, null); }

    public MonthPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setViewHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    public int getCellHeight() { return (viewHeight > 0 ? viewHeight : getHeight()) / 6; }

    public int getCurrentPosition() { return getCurrentItem(); }

    public void setScrollable(boolean scrollable) { this.scrollable = scrollable; }

    /** Moves by offset months; the moved-to page shows the month of the selected date. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
        if (getAdapter() instanceof CalendarViewAdapter) {
            CalendarViewAdapter adapter = (CalendarViewAdapter) getAdapter();
            adapter.setPrimaryItem(this, getCurrentItem(), null);
            adapter.notifyDataChanged(CalendarViewAdapter.loadSelectedDate());
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (viewHeight > 0) heightSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) { return scrollable && super.onInterceptTouchEvent(ev); }

    @Override public boolean onTouchEvent(MotionEvent ev) { return scrollable && super.onTouchEvent(ev); }
}
