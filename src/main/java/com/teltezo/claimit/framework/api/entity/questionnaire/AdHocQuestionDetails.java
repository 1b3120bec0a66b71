package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * Pop-up shown by an ad-hoc question when its answer matches.
 */
public class AdHocQuestionDetails {
    private String title;
    private String message;
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAnswer() {
        return answer;
    }
}
