/*
 * DBFlow table of health complaint rows. Each row links to a task through several id columns and
 * carries a description plus submission, update and deletion times. DatabaseHelper reads rows by
 * identifier or by mID and treats a null deletedAt as not deleted.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

import org.joda.time.DateTime;

@Table(database = AppDatabase.class)
public class HealthCompliantModel extends BaseRXModel {

    /**
     * The database assigns this on insert, so a new object keeps 0 here until it is saved.
     */
    @PrimaryKey(autoincrement = true)
    public int autoID;

    /**
     * Exposed as getDbTaskId/setDbTaskId; the six-argument constructor leaves it at 0.
     */
    @Column
    public long db_task_id;

    /**
     * Key for DatabaseHelper's list queries, which select rows by this column.
     */
    @Column
    public long mID;

    @Column
    public long taskID;

    /**
     * Key for DatabaseHelper's single-row lookups, sometimes combined with mID.
     */
    @Column
    public long identifier;

    @Column
    public String complaintDescription;

    @Column
    public DateTime submittedOn;

    @Column
    public DateTime updatedOn;

    /**
     * Null marks a live row; getHealthCompliantNonDeletedList keeps only rows where this is null.
     */
    @Column
    public DateTime deletedAt;

    /**
     * DBFlow builds loaded rows through this no-argument constructor before filling columns.
     */
    public HealthCompliantModel() {
    }

    /**
     * Leaves autoID, db_task_id and deletedAt at their defaults (0, 0, null), so a new complaint
     * starts as not deleted.
     */
    public HealthCompliantModel(long mID, long taskID, long identifier, String complaintDescription, DateTime submittedOn, DateTime updatedOn) {
        this.mID = mID;
        this.taskID = taskID;
        this.identifier = identifier;
        this.complaintDescription = complaintDescription;
        this.submittedOn = submittedOn;
        this.updatedOn = updatedOn;
    }

    public DateTime getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(DateTime deletedAt) {
        this.deletedAt = deletedAt;
    }

    public long getmID() {
        return mID;
    }

    public void setmID(long mID) {
        this.mID = mID;
    }

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public String getComplaintDescription() {
        return complaintDescription;
    }

    public void setComplaintDescription(String complaintDescription) {
        this.complaintDescription = complaintDescription;
    }

    public DateTime getSubmittedOn() {
        return submittedOn;
    }

    public void setSubmittedOn(DateTime submittedOn) {
        this.submittedOn = submittedOn;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public DateTime getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(DateTime updatedOn) {
        this.updatedOn = updatedOn;
    }

    public long getDbTaskId() {
        return db_task_id;
    }

    public void setDbTaskId(long db_task_id) {
        this.db_task_id = db_task_id;
    }
}
