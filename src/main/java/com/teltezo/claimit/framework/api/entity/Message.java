package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One help-desk chat message.
 */
public class Message {
    private int id;
    private String message;
    /**
     * URL of an attached file, or "".
     */
    private String attachment;
    @SerializedName("file_name")
    private String fileName;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * "1" IT help desk, "2" study coordinator, "3" external site.
     */
    @SerializedName("coordinator_type")
    private String coordinatorType;
    private String sender;
    /**
     * True when the participant sent the message.
     */
    private boolean own;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCoordinatorType() {
        return coordinatorType;
    }

    public String getSender() {
        return sender;
    }

    public boolean isOwn() {
        return own;
    }
}
