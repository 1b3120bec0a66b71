/*
 * Holds one task's state as plain fields for Gson to map to and from JSON, with no logic beyond
 * getters and setters. Gson reads and writes the fields directly, so each JSON key is the field
 * name unless a @SerializedName gives another key, as it does for completeButton and serverID.
 * Several fields have a setter but no getter, so their values leave the object only through
 * serialization. A key missing from the JSON leaves numbers at 0, booleans false and strings null.
 */
package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class TaskRequest {
    /**
     * taskID keeps its own name as its key, while serverID below takes the JSON key "id", so the
     * two IDs stay in distinct fields and keys.
     */
    private long taskID;
    private boolean active;
    private boolean completed;
    /**
     * The annotation gives the same key as the field name, so the key stays "dependencyGroupID"
     * even if the field is renamed later.
     */
    @SerializedName("dependencyGroupID")
    private int dependencyGroupID;
    private int stageID;
    /**
     * Start, end, task date and submitted times are all kept as raw strings, and nothing here
     * parses or checks their format.
     */
    private String activeStartTime;
    /**
     * As with dependencyGroupID, the key matches the field name and keeps "groupID" fixed through
     * any rename of the field.
     */
    @SerializedName("groupID")
    private int groupID;
    private String taskType;
    /**
     * Details, popups, fields and answers are each held as one string, and any structure inside
     * them is left to the code that reads them.
     */
    private String taskDetails;
    private String path;
    private String popups;
    private String taskFields;
    private long dependencyTaskID;
    private String taskDate;
    private boolean timeDependent;
    private boolean stageCompletion;
    private String activeEndTime;
    /**
     * If the key is missing, the count stays at 0.
     */
    private int timesCompleted;
    private String answers;
    private String taskTitle;
    /**
     * The field name differs from the key, so look for "completion_button_title" when tracing this
     * value in the JSON.
     */
    @SerializedName("completion_button_title")
    private String completeButton;
    private boolean mustComplete;
    private String submittedAt;
    /**
     * This value is written under "id" rather than "serverID", and it can only be set here, since
     * it has no getter.
     */
    @SerializedName("id")
    private long serverID;
    @SerializedName("completed_date")
    private String completedDate;
    /**
     * The key is "isExpired" but the field is expired, so this annotation is what lets Gson match
     * them, because without it the key would be "expired".
     */
    @SerializedName("isExpired")
    private boolean expired;
    /**
     * With only a setter, this flag is read back only from the serialized "approval_required" key.
     */
    @SerializedName("approval_required")
    private boolean approvalRequired;
    @SerializedName("completion_message")
    private String completionMessage;


    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setDependencyGroupID(int dependencyGroupID) {
        this.dependencyGroupID = dependencyGroupID;
    }

    public void setServerID(long serverID) {
        this.serverID = serverID;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public void setApprovalRequired(boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public void setTaskFields(String taskFields) {
        this.taskFields = taskFields;
    }

    public void setDependencyTaskID(long dependencyTaskID) {
        this.dependencyTaskID = dependencyTaskID;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public String getPopups() {
        return popups;
    }

    public void setPopups(String popups) {
        this.popups = popups;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public int getStageID() {
        return stageID;
    }

    public void setStageID(int stageID) {
        this.stageID = stageID;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(String activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStageCompletion(boolean stageCompletion) {
        this.stageCompletion = stageCompletion;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setActiveEndTime(String activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public void setTimesCompleted(int timesCompleted) {
        this.timesCompleted = timesCompleted;
    }

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    public void setCompleteButton(String completeButton) {
        this.completeButton = completeButton;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isTimeDependent() {
        return timeDependent;
    }

    public void setTimeDependent(boolean timeDependent) {
        this.timeDependent = timeDependent;
    }

    public void setMustComplete(boolean mustComplete) {
        this.mustComplete = mustComplete;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
