package com.teltezo.claimit.framework.api.entity.event;

/**
 * Posted on the EventBus when an upload of completed tasks has finished.
 */
public class UploadEvent {
    public final boolean success;
    public final String error;

    public UploadEvent(boolean success, String error) {
        this.success = success;
        this.error = error;
    }
}
