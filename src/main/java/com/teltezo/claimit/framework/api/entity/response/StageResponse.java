package com.teltezo.claimit.framework.api.entity.response;

/**
 * A stage of the sync reply. stageDetails is the StageDetails JSON as a string; the times are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class StageResponse {
    private int stageID;
    private String stageName;
    private boolean active;
    private String stageDetails;
    private String startTime;
    private String endTime;

    public int getStageID() {
        return stageID;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isActive() {
        return active;
    }

    public String getStageDetails() {
        return stageDetails;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
