package com.teltezo.claimit.framework.api.entity.event;

/**
 * Posted when the e-consent document message has been dealt with; navigate asks the dashboard to
 * open the documents.
 */
public class EICDocEvent {
    public final boolean navigate;

    public EICDocEvent(boolean navigate) {
        this.navigate = navigate;
    }
}
