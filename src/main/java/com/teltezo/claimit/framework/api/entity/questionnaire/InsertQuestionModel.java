/*
 * All three values are final and set by the constructor. parentQuestion is the question whose
 * answer led to inserting this one.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * A conditional question to be shown at index, below its parent question.
 */
public class InsertQuestionModel {
    private final Question question;
    /**
     * A list position, with no range check, so the user of this model must keep it within bounds.
     */
    private final int index;
    private final Question parentQuestion;

    public InsertQuestionModel(Question question, int index, Question parentQuestion) {
        this.question = question;
        this.index = index;
        this.parentQuestion = parentQuestion;
    }

    public Question getQuestion() {
        return question;
    }

    public int getIndex() {
        return index;
    }

    public Question getParentQuestion() {
        return parentQuestion;
    }
}
