/*
 * Holds one condition attached to a questionnaire question as seven string fields and a selection
 * flag, each read and written through its own getter and setter with no checks or conversion, so
 * callers decide what every value means.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * Represents conditions mask of question in questionnaire.
 */
public class Conditions {

    /**
     * Every string field starts null until its setter runs, and each setter stores null or empty
     * input unchanged.
     */
    private String conditionalId;
    private String conditionalValue;
    private String conditionalType;
    private String addQuestionIfDependencyFound;
    private String addQuestionIfDependencyNotFound;
    private String addQuestionDependencyTag;
    private String dynamicTag;

    /**
     * Defaults to false and changes only through setSelected; it has no link to the string fields.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }
    /**
     * The accessor pair follows the bean naming for a property called selected, while the field
     * keeps its is prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getConditionalId() {
        return conditionalId;
    }

    public void setConditionalId(String conditionalId) {
        this.conditionalId = conditionalId;
    }

    public String getConditionalValue() {
        return conditionalValue;
    }

    public void setConditionalValue(String conditionalValue) {
        this.conditionalValue = conditionalValue;
    }

    public String getConditionalType() {
        return conditionalType;
    }

    public void setConditionalType(String conditionalType) {
        this.conditionalType = conditionalType;
    }

    public String getAddQuestionIfDependencyFound() {
        return addQuestionIfDependencyFound;
    }

    public void setAddQuestionIfDependencyFound(String addQuestionIfDependencyFound) {
        this.addQuestionIfDependencyFound = addQuestionIfDependencyFound;
    }

    public String getAddQuestionIfDependencyNotFound() {
        return addQuestionIfDependencyNotFound;
    }

    public void setAddQuestionIfDependencyNotFound(String addQuestionIfDependencyNotFound) {
        this.addQuestionIfDependencyNotFound = addQuestionIfDependencyNotFound;
    }

    public String getAddQuestionDependencyTag() {
        return addQuestionDependencyTag;
    }

    public void setAddQuestionDependencyTag(String addQuestionDependencyTag) {
        this.addQuestionDependencyTag = addQuestionDependencyTag;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    /**
     * The tag is stored exactly as given, with no trimming or format check.
     */
    public void setDynamicTag(String dynamicTag) {
        this.dynamicTag = dynamicTag;
    }
}
