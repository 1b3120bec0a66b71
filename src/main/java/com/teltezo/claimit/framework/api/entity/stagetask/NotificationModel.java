package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * A reminder listed in a stage's details. The app reads no member.
 */
public class NotificationModel {
}
