// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

/** A day cell inflated from the app's layout; subclasses render {@link #day} in refreshContent. */
public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override public void setDay(Day day) { this.day = day; }

    @Override public void refreshContent() { invalidate(); }
}
