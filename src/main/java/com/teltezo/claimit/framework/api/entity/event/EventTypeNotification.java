package com.teltezo.claimit.framework.api.entity.event;

/**
 * Posted when a push message arrives, with its coordinator type, unread count and message type.
 */
public class EventTypeNotification {
    public final String mCoordinatorType;
    public final int mCount;
    public final String mNotificationType;

    public EventTypeNotification(String coordinatorType, int count, String notificationType) {
        this.mCoordinatorType = coordinatorType;
        this.mCount = count;
        this.mNotificationType = notificationType;
    }
}
