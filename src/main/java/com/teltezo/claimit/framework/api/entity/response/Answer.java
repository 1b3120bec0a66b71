package com.teltezo.claimit.framework.api.entity.response;

/**
 * One question and the answer given to it.
 */
public class Answer {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
