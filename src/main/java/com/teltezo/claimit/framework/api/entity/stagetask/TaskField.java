package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * A field of a document-sign task. The app reads no member.
 */
public class TaskField {
}
