// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

/** A date with a 1-based month; toString gives "year-month-day" unpadded. */
public class CalendarDate implements Serializable {
    private int year, month, day;

    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        if (month > 12) { month = 1; year++; } else if (month < 1) { month = 12; year--; }
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Day 1 of the month offset months away. */
    public CalendarDate firstOfMonth(int offset) {
        int m = year * 12 + month - 1 + offset;
        return new CalendarDate(Math.floorDiv(m, 12), Math.floorMod(m, 12) + 1, 1);
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    @Override public boolean equals(Object o) {
        return o instanceof CalendarDate && ((CalendarDate) o).year == year && ((CalendarDate) o).month == month && ((CalendarDate) o).day == day;
    }

    @Override public int hashCode() { return (year * 13 + month) * 32 + day; }

    @Override public String toString() { return year + "-" + month + "-" + day; }
}
