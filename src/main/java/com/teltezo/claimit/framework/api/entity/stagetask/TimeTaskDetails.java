package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * Start and end offsets of a timed task, in seconds or, when the unit is MONTH_UNIT, in months.
 */
public class TimeTaskDetails {
    private long startDate;
    private long endDate;
    private StageDetails.TIMEUNIT timeUnit;
    private StageDetails.TIMEUNIT monthUnit;

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public StageDetails.TIMEUNIT getTimeUnit() {
        return timeUnit;
    }

    public StageDetails.TIMEUNIT getMonthUnit() {
        return monthUnit;
    }
}
