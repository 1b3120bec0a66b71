/*
 * day, month and the slot list are final and set once by the constructor. selected is the only
 * state that changes, through setSelected.
 */
package com.teltezo.claimit.framework.api.entity;

import java.util.List;

/**
 * One day of the visit-scheduling strip with its time slots.
 */
public class VisitDay {
    private final String day;
    private final String month;
    private final List<Timeslot> timeslots;
    /**
     * Starts false, so a new day is unselected until setSelected(true) is called.
     */
    private boolean selected;

    public VisitDay(String day, String month, List<Timeslot> timeslots) {
        this.day = day;
        this.month = month;
        // Stores the caller's list reference, not a copy, so later changes to that list show
        // through getTimeslots.
        this.timeslots = timeslots;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public List<Timeslot> getTimeslots() {
        return timeslots;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
