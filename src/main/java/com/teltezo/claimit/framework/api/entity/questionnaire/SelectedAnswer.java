/*
 * A read-only range record from JSON. minValue and maxValue are ints that read as 0 when missing.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * A previous answer that puts a range on the current question's answer.
 */
public class SelectedAnswer {
    private String answerValue;
    /**
     * Primitive int bounds, so an absent bound is indistinguishable from an explicit 0.
     */
    private int minValue;
    private int maxValue;
    private String validationAlert;
    private String validationType;

    public String getAnswerValue() {
        return answerValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getValidationAlert() {
        return validationAlert;
    }

    public String getValidationType() {
        return validationType;
    }
}
