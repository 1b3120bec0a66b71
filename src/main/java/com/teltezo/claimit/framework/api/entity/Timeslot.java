package com.teltezo.claimit.framework.api.entity;

/**
 * A visit time slot: its title from the task details and, once placed on a day, the full
 * "MMM dd, yyyy <title>" text.
 */
public class Timeslot {
    private String title;
    private String selectedDateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelectedDateTime() {
        return selectedDateTime;
    }

    public void setSelectedDateTime(String selectedDateTime) {
        this.selectedDateTime = selectedDateTime;
    }
}
