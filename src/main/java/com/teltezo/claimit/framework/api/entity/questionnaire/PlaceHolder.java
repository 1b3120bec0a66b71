package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * Hint text of one input of a dynamic text-field question.
 */
public class PlaceHolder {
    private String placeHolder;

    public String getPlaceHolder() {
        return placeHolder;
    }
}
