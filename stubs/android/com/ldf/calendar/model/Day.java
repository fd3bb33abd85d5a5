// Stand-in for SuperCalendar (com.ldf.calendar), not the library's code: written from the app's calls.
package com.ldf.calendar.model;

import com.ldf.calendar.component.State;

public class Day {
    private final State state;
    private final CalendarDate date;
    private final int posRow, posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() { return state; }
    public CalendarDate getDate() { return date; }
    public int getPosRow() { return posRow; }
    public int getPosCol() { return posCol; }
}
