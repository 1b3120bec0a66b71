/*
 * Holds a training video's title, description and url with getters only; being Serializable lets
 * MediaPlayerActivity read it back from an Intent extra.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import java.io.Serializable;

/**
 * One entry of a training module task's mediaDetails.mediaList.
 */
public class TrainingMediaDetails implements Serializable {

    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
