package com.teltezo.claimit.framework.api.entity.event;

/**
 * Posted when a push message arrives; receivers read its message type.
 */
public class EventTypeNotification {
    public final String mNotificationType;

    public EventTypeNotification(String coordinatorType, int count, String notificationType) {
        this.mNotificationType = notificationType;
    }
}
