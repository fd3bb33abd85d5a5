// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.Day;

/** Draws one day cell; the calendar gives each cell its own copy. */
public interface IDayRenderer {
    void setDay(Day day);
    void refreshContent();
    IDayRenderer copy();
}
