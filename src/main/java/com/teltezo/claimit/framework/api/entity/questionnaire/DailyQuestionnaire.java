/*
 * A mutable pair set through its two setters. resImage is an int, 0 until set.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * Text and image of a questionnaire's finish screen.
 */
public class DailyQuestionnaire {
    private String message;
    /**
     * An int image reference, not a path or URL. It stays 0 unless setResImage is called.
     */
    private int resImage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResImage() {
        return resImage;
    }

    public void setResImage(int resImage) {
        this.resImage = resImage;
    }
}
