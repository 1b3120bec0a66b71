package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * One logged stage activity, queued in the settings until StageLogService posts it.
 */
public class StageLogRequest {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("stage_id")
    private int stageID;
    private String activity;
    @SerializedName("date_time")
    private String dateTime;
}
