package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * One input of a multi-field question, with the value typed into it and its allowed range.
 */
public class TextField {
    private String label;
    private float minValue;
    private float maxValue;
    private String userInput;
    private String validationMessage;

    public String getLabel() {
        return label;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getUserInput() {
        return userInput;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    public String getValidationMessage() {
        return validationMessage;
    }
}
