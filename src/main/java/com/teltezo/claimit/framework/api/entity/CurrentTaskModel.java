/*
 * Holds values that are fixed at construction, because the class has no setters. Start and end are
 * long epoch millis.
 */
package com.teltezo.claimit.framework.api.entity;

/**
 * The active stage and its time window (epoch millis, 0 when the stage has no fixed time).
 */
public class CurrentTaskModel {
    private int stageID;
    private boolean timeDependent;
    private long startTime;
    private long endTime;
    private boolean highlight;

    /**
     * startTime and endTime are both long and sit next to each other. Swapping them still
     * compiles, so check the order at each call site.
     */
    public CurrentTaskModel(int stageID, boolean timeDependent, long startTime, long endTime, boolean highlight) {
        this.stageID = stageID;
        this.timeDependent = timeDependent;
        this.startTime = startTime;
        this.endTime = endTime;
        this.highlight = highlight;
    }

    public int getStageID() {
        return stageID;
    }

    public boolean isTimeDependent() {
        return timeDependent;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isHighlight() {
        return highlight;
    }
}
