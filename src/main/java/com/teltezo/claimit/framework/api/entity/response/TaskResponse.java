/*
 * A read-only record filled by JSON parsing, with no setters. Most keys are the field names, and
 * @SerializedName overrides the rest. Callers must parse the nested JSON strings themselves and
 * convert the time strings to dates.
 */
package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

/**
 * A task of the sync reply, with the keys of TaskRequest (the same record going up) plus the
 * display fields of TaskTable. taskDetails, taskFields and popups are JSON texts; the times are
 * raw strings and taskDate says whether the task has a date. A taskType outside
 * TaskTable.TaskType reads as null.
 */
public class TaskResponse {
    /**
     * Read from the "id" key. It is separate from taskID, so the server's row id and the task id
     * can differ.
     */
    @SerializedName("id")
    private long serverID;
    private long taskID;
    private int stageID;
    private String stageName;
    /**
     * An enum field, so a new server type value yields null instead of an error. Code that
     * switches on getTaskType must handle null.
     */
    private TaskTable.TaskType taskType;
    private String taskTitle;
    private String label;
    private String taskIcon;
    private String color;
    /**
     * These three are JSON stored as strings. They need a second parse, and a missing key gives
     * null.
     */
    private String taskDetails;
    private String taskFields;
    private String popups;
    private String answers;
    private boolean active;
    private boolean completed;
    private int timesCompleted;
    private String path;
    private String submittedAt;
    /**
     * Read from "completed_date", whereas submittedAt uses its field name as the key.
     */
    @SerializedName("completed_date")
    private String completedDate;
    private boolean mustComplete;
    private boolean stageCompletion;
    private long dependencyTaskID;
    private boolean timeDependent;
    /**
     * A boolean flag, not a date: it tells whether the task is tied to a date.
     */
    private boolean taskDate;
    private String activeStartTime;
    private String activeEndTime;
    private int groupID;
    private int dependencyGroupID;
    /**
     * The getter name getCompleteButton differs from the key "completion_button_title", so search
     * by key when tracing the server field.
     */
    @SerializedName("completion_button_title")
    private String completeButton;
    @SerializedName("completion_message")
    private String completionMessage;
    @SerializedName("approval_required")
    private boolean approvalRequired;
    private boolean approved;
    /**
     * The keys "isRejected", "isArchived" and "isExpired" map to fields without the "is" prefix.
     * Renaming a field does not change its key.
     */
    @SerializedName("isRejected")
    private boolean rejected;
    private String rejectReason;
    @SerializedName("isArchived")
    private boolean archived;
    @SerializedName("isExpired")
    private boolean expired;
    /**
     * Read from "document_content". It is kept as a raw string.
     */
    @SerializedName("document_content")
    private String documentContent;
    private String taskTitleAL;
    private String taskDescAL;
    private String createdAt;
    private String updatedAt;

    /**
     * Only getters follow, so a parsed TaskResponse cannot be changed. To change a value, build
     * another object, such as a TaskTable row.
     */
    public long getServerID() {
        return serverID;
    }

    public long getTaskID() {
        return taskID;
    }

    public int getStageID() {
        return stageID;
    }

    public String getStageName() {
        return stageName;
    }

    /**
     * May return null, as noted at the taskType field.
     */
    public TaskTable.TaskType getTaskType() {
        return taskType;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getLabel() {
        return label;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public String getColor() {
        return color;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public String getTaskFields() {
        return taskFields;
    }

    public String getPopups() {
        return popups;
    }

    public String getAnswers() {
        return answers;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getTimesCompleted() {
        return timesCompleted;
    }

    public String getPath() {
        return path;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public boolean isMustComplete() {
        return mustComplete;
    }

    public boolean isStageCompletion() {
        return stageCompletion;
    }

    public long getDependencyTaskID() {
        return dependencyTaskID;
    }

    public boolean isTimeDependent() {
        return timeDependent;
    }

    /**
     * A true value does not supply a date. The times are in activeStartTime and activeEndTime as
     * unparsed strings.
     */
    public boolean isTaskDate() {
        return taskDate;
    }

    public String getActiveStartTime() {
        return activeStartTime;
    }

    public String getActiveEndTime() {
        return activeEndTime;
    }

    public int getGroupID() {
        return groupID;
    }

    public int getDependencyGroupID() {
        return dependencyGroupID;
    }

    public String getCompleteButton() {
        return completeButton;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public boolean isApprovalRequired() {
        return approvalRequired;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isRejected() {
        return rejected;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isExpired() {
        return expired;
    }

    public String getDocumentContent() {
        return documentContent;
    }

    public String getTaskTitleAL() {
        return taskTitleAL;
    }

    public String getTaskDescAL() {
        return taskDescAL;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
