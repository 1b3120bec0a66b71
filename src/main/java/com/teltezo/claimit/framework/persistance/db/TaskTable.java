/*
 * Describes one task row stored by DBFlow in AppDatabase, with BaseRXModel supplying reactive
 * save, insert, update and delete calls. Its fields hold the task's schedule window, completion
 * and approval state, links to dependent tasks and groups, and several raw JSON strings, while
 * TaskType names each kind of task by the string Gson maps it from. Fields marked @ColumnIgnore
 * live only on the in-memory object, so values set through their setters are gone when a task is
 * reloaded from the table. Most other members are plain accessors that read or write one field
 * directly.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * No table name is given, so DBFlow names the table after the class.
 */
@Table(database = AppDatabase.class)
public class TaskTable extends BaseRXModel {

    /*All Task Types*/
    public enum TaskType {
        @SerializedName("document_sign")
        document_sign,
        @SerializedName("daily_questionnaire")
        daily_questionnaire,
        @SerializedName("display_message")
        display_message,
        @SerializedName("medicine_list")
        medicine_list,
        @SerializedName("webview")
        webview,
        @SerializedName("allergy_list")
        allergy_list,
        @SerializedName("Dashboard_message")
        Dashboard_message,
        @SerializedName("health_compliant_form")
        health_compliant_form,
        @SerializedName("participate_training_module")
        participate_training_module,
        @SerializedName("ihealth")
        ihealth,
        @SerializedName("adhoc")
        adhoc,
        @SerializedName("alivecor")
        alivecor,
        @SerializedName("video_player")
        video_player,
        @SerializedName("pdf_view")
        pdf_view,
        @SerializedName("schedule_phone_call")
        schedule_phone_call,
        @SerializedName("install_application")
        install_application,
        @SerializedName("take_selfie")
        take_selfie,
        @SerializedName("visit_schedule")
        visit_schedule,
        @SerializedName("daily_reminder")
        daily_reminder,
        @SerializedName("daily_questionnaire_adhoc")
        daily_questionnaire_adhoc,
    }

    /**
     * Set by the caller rather than auto-incremented, so two tasks given the same id address the
     * same row.
     */
    @PrimaryKey
    public long id;
    public String label;
    /**
     * Kept apart from the primary key id; getTaskId and getId return different fields.
     */
    public long taskId;
    public String taskTitle;
    public String taskIcon;
    public String color;
    public TaskType taskType;

    public DateTime activeStartTime;
    public DateTime activeEndTime;
    public LocalDate date;
    public boolean timeDependent;
    public boolean isExpired;
    public boolean taskDate;

    // status
    public boolean active;
    public boolean completed;

    /* --------------- Task Helpers ------------------*/
    /**
     * True if this task needs to completed to progress to the nxt stage?
     */
    public boolean mustComplete;
    /**
     * True if this task can be marked as completed after completing another dependant task?
     */
    public boolean stageCompletion;
    /**
     * Dependant Task ID
     */
    public long dependencyTaskId;
    /**
     * Dependant Group id.
     */
    public int groupId;
    public int dependencyGroupId;

    /* --------------- Task Questionnaire ------------------*/

    public String path;
    public DateTime completedDate;
    public String popups; // holds intitial popup list.
    public String taskFields; // holds data
    public String answers; // holds user data
    public String completionButtonTitle; // custom btn name
    public String completionMessage; // message to be used on completion
    public boolean approvalRequired; // do we need approval after completing
    public boolean approved; // is task approved
    public boolean isRejected; // Is task rejected
    public String rejectReason; // reason for task rejection
    public boolean isArchived; // Is the task archived
    public String documentContent;
    public String stageDetails;
    public String stageName;
    public String participantId;
    /**
     * Held as raw strings with no parsing in this class, unlike the DateTime fields above.
     */
    public String createdAt;
    public String updatedAt;
    public String taskDetails; // this holds entire task json info
    public String submittedAt;
    public String taskTitleAL;
    public String taskDescAL;
    public int stageId;
    /**
     * Counts completions separately from the completed flag; this class changes it only through
     * setTimesCompleted.
     */
    public int timesCompleted;
    private String eicChoiceListData;



    /* ---------------- Getters and Setters-------------------*/

    public long getId() {
        return id;
    }

    /**
     * Saves and updates locate the row by this value, so changing it after a save makes later
     * writes target a different row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getDependencyTaskId() {
        return dependencyTaskId;
    }

    public void setDependencyTaskId(long dependencyTaskId) {
        this.dependencyTaskId = dependencyTaskId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public int getTimesCompleted() {
        return timesCompleted;
    }

    public void setTimesCompleted(int timesCompleted) {
        this.timesCompleted = timesCompleted;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public DateTime getActiveEndTime() {
        return activeEndTime;
    }

    public void setActiveEndTime(DateTime activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public DateTime getActiveStartTime() {
        return activeStartTime;
    }

    public void setActiveStartTime(DateTime activeStartTime) {
        this.activeStartTime = activeStartTime;
    }

    public boolean isTaskDate() {
        return taskDate;
    }

    public void setTaskDate(boolean taskDate) {
        this.taskDate = taskDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isMustComplete() {
        return mustComplete;
    }

    public void setMustComplete(boolean mustComplete) {
        this.mustComplete = mustComplete;
    }

    public boolean isStageCompletion() {
        return stageCompletion;
    }

    public void setStageCompletion(boolean stageCompletion) {
        this.stageCompletion = stageCompletion;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isTimeDependent() {
        return timeDependent;
    }

    public void setTimeDependent(boolean timeDependent) {
        this.timeDependent = timeDependent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPopups() {
        return popups;
    }

    public void setPopups(String popups) {
        this.popups = popups;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public String getTaskFields() {
        return taskFields;
    }

    public void setTaskFields(String taskFields) {
        this.taskFields = taskFields;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getCompletionButtonTitle() {
        return completionButtonTitle;
    }

    public void setCompletionButtonTitle(String completionButtonTitle) {
        this.completionButtonTitle = completionButtonTitle;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }

    public void setCompletionMessage(String completionMessage) {
        this.completionMessage = completionMessage;
    }

    public boolean isApprovalRequired() {
        return approvalRequired;
    }

    public void setApprovalRequired(boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    /**
     * Returns the isRejected field; its setter is named setRejected, without the is prefix, and
     * isExpired and isArchived below follow the same pattern.
     */
    public boolean isRejected() {
        return isRejected;
    }

    public void setRejected(boolean rejected) {
        isRejected = rejected;
    }

    public DateTime getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(DateTime completedDate) {
        this.completedDate = completedDate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDependencyGroupId() {
        return dependencyGroupId;
    }

    public void setDependencyGroupId(int dependencyGroupId) {
        this.dependencyGroupId = dependencyGroupId;
    }

    /**
     * Backed by the isExpired field, which setExpired writes; nothing in this class derives it
     * from activeEndTime.
     */
    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public boolean isArchived() {
        return isArchived;
    }

    /**
     * Assigns the field directly because the parameter name differs from the field name.
     */
    public void setArchived(boolean archived) {
        isArchived = archived;
    }



    public String getDocumentContent() {
        return documentContent;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public String getStageDetails() {
        return stageDetails;
    }

    public void setStageDetails(String stageDetails) {
        this.stageDetails = stageDetails;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getSubmittedAt() {
        return submittedAt;
    }

    public void setSubmittedAt(String submittedAt) {
        this.submittedAt = submittedAt;
    }

    public String getTaskTitleAL() {
        return taskTitleAL;
    }

    public void setTaskTitleAL(String taskTitleAL) {
        this.taskTitleAL = taskTitleAL;
    }

    public String getTaskDescAL() {
        return taskDescAL;
    }

    public void setTaskDescAL(String taskDescAL) {
        this.taskDescAL = taskDescAL;
    }


    /**
     * Kept out of the table, so a task loaded from the database has null here until
     * setSectionModel is called.
     */
    @ColumnIgnore
    private SectionModel sectionModel;
    /**
     * Also not stored, so it reads 0 on any task freshly loaded from the database.
     */
    @ColumnIgnore
    private int headerType;

    public SectionModel getSectionModel() {
        return sectionModel;
    }

    public void setSectionModel(SectionModel sectionModel) {
        this.sectionModel = sectionModel;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    /**
     * Not stored either, so it is null after a load until set again.
     */
    @ColumnIgnore
    private String emptyMessage;

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /**
     * Not backed by a field: each call returns the current clock time, so two calls differ and
     * nothing here is saved.
     */
    public DateTime getDateTime(){
        return DateTime.now();
    }

    /**
     * The only read access to the private eicChoiceListData field, paired with the setter below.
     */
    public String getEicChoiceListData() {
        return this.eicChoiceListData;
    }

    public void setEicChoiceListData(String eicChoiceListData) {
        this.eicChoiceListData = eicChoiceListData;
    }
}
