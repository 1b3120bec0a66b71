/*
 * Nothing in the class assigns its fields, so they hold what the JSON parse put there. Missing
 * keys leave null, or false for requiredCalculation.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import java.util.List;

/**
 * A question's "answerDependencyValidations": checks of its answer against an earlier one.
 */
public class AnswerDependency {
    private String calculationQuestionId;
    private String calculationType;
    private String calculationUnit;
    private String condition;
    private String previousQuestionId;
    /**
     * The list of previous answers with their min and max bounds. It is null when the key is
     * absent, so callers must check it before looping.
     */
    private List<SelectedAnswer> selectedAnswer;
    private String validationAlert;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    private boolean requiredCalculation;

    public String getCalculationQuestionId() {
        return calculationQuestionId;
    }

    public String getCalculationType() {
        return calculationType;
    }

    public String getCalculationUnit() {
        return calculationUnit;
    }

    public String getCondition() {
        return condition;
    }

    public String getPreviousQuestionId() {
        return previousQuestionId;
    }

    public List<SelectedAnswer> getSelectedAnswer() {
        return selectedAnswer;
    }

    public String getValidationAlert() {
        return validationAlert;
    }

    public boolean isRequiredCalculation() {
        return requiredCalculation;
    }
}
