/*
 * Fixed at construction, since there are no setters. The JSON keys are the field names, so
 * renaming a field changes the wire format.
 */
package com.teltezo.claimit.framework.api.entity.request;

/**
 * A dynamic-tag value as exchanged with the server: {"dynamicTag", "value", "taskID", "questionID"}.
 */
public class DynamicTagModel {
    private String dynamicTag;
    private String value;
    /**
     * taskID and questionID are long, and a long key in JSON is a number, not a string.
     */
    private long taskID;
    private long questionID;

    /**
     * The order is tag, value, taskID, questionID. The two strings, and the two longs, can be
     * swapped without a compile error.
     */
    public DynamicTagModel(String dynamicTag, String value, long taskID, long questionID) {
        this.dynamicTag = dynamicTag;
        this.value = value;
        this.taskID = taskID;
        this.questionID = questionID;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    public String getValue() {
        return value;
    }

    public long getTaskID() {
        return taskID;
    }

    public long getQuestionID() {
        return questionID;
    }
}
