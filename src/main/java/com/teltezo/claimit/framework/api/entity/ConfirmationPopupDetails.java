package com.teltezo.claimit.framework.api.entity;

/**
 * The "confirmationPopup" of a questionnaire's task details: shown when at least answerCount
 * answers equal conditionalAnswer.
 */
public class ConfirmationPopupDetails {
    private int answerCount;
    private String conditionalAnswer;
    private String buttonText;
    private String popupBody;

    public int getAnswerCount() {
        return answerCount;
    }

    public String getConditionalAnswer() {
        return conditionalAnswer;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPopupBody() {
        return popupBody;
    }
}
