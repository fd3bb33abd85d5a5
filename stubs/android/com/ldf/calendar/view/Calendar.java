// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

/** One month as a 6 x 7 grid of day cells, neighbouring months' days filling the first and last rows. */
public class Calendar extends ViewGroup {
    private static final int ROWS = 6, COLS = 7;
    private final OnSelectDateListener listener;
    private final CalendarAttr.WeekArrayType weekType;
    private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLS];
    private final Day[] days = new Day[ROWS * COLS];
    private CalendarDate seedDate;

    public Calendar(Context context, OnSelectDateListener listener, CalendarAttr.WeekArrayType weekType, IDayRenderer renderer) {
        super(context);
        this.listener = listener;
        this.weekType = weekType;
        for (int i = 0; i < cells.length; i++) {
            cells[i] = renderer.copy();
            View v = (View) cells[i];
            final int index = i;
            v.setOnClickListener(x -> onClickCell(index));
            addView(v);
        }
    }

    public CalendarDate getSeedDate() { return seedDate; }

    /** Shows the month of seed. */
    public void showDate(CalendarDate seed) {
        seedDate = seed;
        update();
    }

    /** Renders the days again, e.g. after the selection changed. */
    public void update() {
        if (seedDate == null) return;
        int y = seedDate.getYear(), m = seedDate.getMonth();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(y, m - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        if (weekType == CalendarAttr.WeekArrayType.Monday) lead = (lead + 6) % 7;
        CalendarDate past = seedDate.firstOfMonth(-1), next = seedDate.firstOfMonth(1);
        int pastDays = Utils.getMonthDays(past.getYear(), past.getMonth()), monthDays = Utils.getMonthDays(y, m);
        CalendarDate selected = CalendarViewAdapter.loadSelectedDate();
        for (int i = 0; i < cells.length; i++) {
            int d = i - lead + 1;
            CalendarDate date;
            State state;
            if (d < 1) { date = new CalendarDate(past.getYear(), past.getMonth(), pastDays + d); state = State.PAST_MONTH; }
            else if (d > monthDays) { date = new CalendarDate(next.getYear(), next.getMonth(), d - monthDays); state = State.NEXT_MONTH; }
            else { date = new CalendarDate(y, m, d); state = date.equals(selected) ? State.SELECT : State.CURRENT_MONTH; }
            days[i] = new Day(state, date, i / COLS, i % COLS);
            cells[i].setDay(days[i]);
            cells[i].refreshContent();
        }
    }

    private void onClickCell(int i) {
        Day day = days[i];
        if (day == null) return;
        CalendarViewAdapter.saveSelectedDate(day.getDate());
        if (day.getState() == State.PAST_MONTH || day.getState() == State.NEXT_MONTH) {
            listener.onSelectOtherMonth(day.getState() == State.PAST_MONTH ? -1 : 1);
        } else if (getParent() != null) {
            ViewGroup pager = (ViewGroup) getParent();
            for (int c = 0; c < pager.getChildCount(); c++) if (pager.getChildAt(c) instanceof Calendar) ((Calendar) pager.getChildAt(c)).update();
        } else {
            update();
        }
        listener.onSelectDate(day.getDate());
    }

    public int getCellHeight() { return getHeight() / ROWS; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w / COLS, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h / ROWS, MeasureSpec.EXACTLY));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cw = (r - l) / COLS, ch = (b - t) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            int x = i % COLS * cw, y = i / COLS * ch;
            getChildAt(i).layout(x, y, x + cw, y + ch);
        }
    }
}
