// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);
    /** -1: a day of the previous month was clicked, 1: of the next. */
    void onSelectOtherMonth(int offset);
}
