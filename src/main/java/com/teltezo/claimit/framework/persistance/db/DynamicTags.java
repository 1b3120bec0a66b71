/*
 * A DBFlow row that records the value captured for one {{variable}} together with the task and
 * question it came from and when it was captured. Fields are public for the table adapter, and the
 * getters and setters wrap them for other callers.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

import org.joda.time.DateTime;

/**
 * The value of a {{variable}} used in task texts, with the task and question that gave it.
 */
@Table(database = AppDatabase.class)
public class DynamicTags extends BaseRXModel {

    /**
     * Zero until the first insert, when the adapter fills in the key SQLite assigns.
     */
    @PrimaryKey(autoincrement = true)
    public int autoID;

    @Column
    public String dynamicVariable;

    @Column
    public String value;

    /**
     * Both IDs default to 0 when they are never set, and 0 is also what gets stored.
     */
    @Column
    public long taskID;

    @Column
    public long questionID;

    /**
     * Not a SQLite type; the table adapter converts it with DateTimeConverter into an INTEGER
     * column.
     */
    @Column
    public DateTime timestamp;

    public DynamicTags() {
    }

    public String getDynamicVariable() {
        return dynamicVariable;
    }

    public void setDynamicVariable(String dynamicVariable) {
        this.dynamicVariable = dynamicVariable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public long getQuestionID() {
        return questionID;
    }

    public void setQuestionID(long questionID) {
        this.questionID = questionID;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }
}
