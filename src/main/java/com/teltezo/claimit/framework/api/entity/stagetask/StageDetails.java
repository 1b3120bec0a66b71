/*
 * A plain data holder that Gson fills from a stage's JSON: its English name, two notification
 * lists, section models, an end time unit, a completion message, the ids of completing tasks and a
 * few display flags. It has no logic. Some fields are reachable through getters, setters or both,
 * and the rest only through Gson's reflective field access.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StageDetails {

    @SerializedName("stageNameEng")
    private String stageNameEng;
//    specifies the model of notification, if any to be sent

    @SerializedName("notificationList")
    private List<NotificationModel> notificationModelList;
//        specifies the model of android notification, if any to be sent

    @SerializedName("notificationListAndroid")
    private List<NotificationModel> notificationModelListAndroid;

//            specifies the section model to be added to the stage

    @SerializedName("section")
    private List<SectionModel> sectionModel;

//                for month unit in Stage

    @SerializedName("endTimeUnit")
    private TIMEUNIT timeUnit;

    //                    completion message of stage

    @SerializedName("completionMessage")
    private String completionMessage;

    //                        list of tasks that deems stage as complete

    private List<Long> stageCompletionTasks;
    private long stageCompletionTask;

    /**
     * Primitive flags fall back to false when their key is absent, so an absent key and an
     * explicit false cannot be told apart.
     */
    private boolean forceStartNextDay;
    private boolean fixedTime;
    private boolean highlight;
    private boolean highlightColor;

    public List<SectionModel> getSectionModel() {
        return sectionModel;
    }

    public void setSectionModel(List<SectionModel> sectionModel) {
        this.sectionModel = sectionModel;
    }

    public boolean isForceStartNextDay() {
        return forceStartNextDay;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    public List<Long> getStageCompletionTasks() {
        return stageCompletionTasks;
    }

    public boolean isFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(boolean fixedTime) {
        this.fixedTime = fixedTime;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public boolean isHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(boolean highlightColor) {
        this.highlightColor = highlightColor;
    }

    public long getStageCompletionTask() {
        return stageCompletionTask;
    }

    /**
     * Returns the list that was deserialized, not a copy, and null if the payload had no
     * notificationListAndroid key.
     */
    public List<NotificationModel> getNotificationModelListAndroid() {
        return notificationModelListAndroid;
    }

    public TIMEUNIT getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(TIMEUNIT timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * Only the JSON string "month" maps to MONTH_UNIT; Gson turns any other string into a null
     * timeUnit instead of failing.
     */
    public enum TIMEUNIT {
        @SerializedName("month")
        MONTH_UNIT
    }
}
