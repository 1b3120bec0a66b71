/*
 * Receives a sync reply from Gson, holding the task and stage lists, the on-hold flag and message,
 * trial completion, unread counts and several string payloads. It only stores fields. dynamicTags,
 * taskUnreadCount, chatUnreadCount and unreadITHelpDeskChat have no getter, so they are filled but
 * cannot be read back through this class.
 */
package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncResponse {
    @SerializedName("tasks")
    private List<TaskResponse> mTaskRequestList;
    @SerializedName("stages")
    private List<StageResponse> mStageRequestList;
    @SerializedName("dynamic_variables")
    private String dynamicTags;
    /**
     * helpDesk, variableData and currentDataVersion have no annotation, so their JSON keys are the
     * field names.
     */
    private String helpDesk;
    private String variableData;
    /**
     * Stays 0 when the reply leaves the key out.
     */
    private int currentDataVersion;
    @SerializedName("on_hold")
    private boolean onHold;
    @SerializedName("on_hold_message")
    private String onHoldMessage;
    @SerializedName("is_trial_completed")
    private boolean trialCompleted;
    @SerializedName("task_unread_count")
    private int taskUnreadCount;
    @SerializedName("chat_unread_count")
    private int chatUnreadCount;
    /**
     * This comes through as a String rather than a boolean, so callers get the raw text.
     */
    @SerializedName("showWebView")
    private String showWebView;

    @SerializedName("unreadITHelpDeskChat")
    private int unreadITHelpDeskChat;

    public String getOnHoldMessage() {
        return onHoldMessage;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public int getCurrentDataVersion() {
        return currentDataVersion;
    }

    public void setCurrentDataVersion(int currentDataVersion) {
        this.currentDataVersion = currentDataVersion;
    }

    public List<StageResponse> getStageRequestList() {
        return mStageRequestList;
    }

    public List<TaskResponse> getTaskRequestList() {
        return mTaskRequestList;
    }

    public String getHelpDesk() {
        return helpDesk;
    }

    public void setHelpDesk(String helpDesk) {
        this.helpDesk = helpDesk;
    }

    public String getVariableData() {
        return variableData;
    }

    public void setVariableData(String variableData) {
        this.variableData = variableData;
    }

    public String getShowWebView() {
        return showWebView;
    }

    public boolean isTrialCompleted() {
        return trialCompleted;
    }

    public void setTrialCompleted(boolean trialCompleted) {
        this.trialCompleted = trialCompleted;
    }
}
