// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType { WEEK, MONTH }

    /** The weekday each row starts with. */
    public enum WeekArrayType { Sunday, Monday }
}
