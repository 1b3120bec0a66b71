/*
 * Every field has only a getter. The int bounds read as 0 when a key is missing, and the strings
 * read as null.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * One entry of a question's "validations": the kind of check, its bounds and the alert shown
 * when it fails.
 */
public class Validation {
    /**
     * Each entry carries all bounds. Which of them apply depends on how the reader interprets
     * type.
     */
    private String type;
    private int minMonths;
    private int maxMonths;
    private int minYears;
    private int maxYears;
    private int minSelection;
    private int maxSelection;
    private int minTime;
    /**
     * A pattern string, stored raw and not compiled here.
     */
    private String regex;
    private String validationAlert;

    public String getType() {
        return type;
    }

    public int getMinMonths() {
        return minMonths;
    }

    public int getMaxMonths() {
        return maxMonths;
    }

    public int getMinYears() {
        return minYears;
    }

    public int getMaxYears() {
        return maxYears;
    }

    public int getMinSelection() {
        return minSelection;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public int getMinTime() {
        return minTime;
    }

    public String getRegex() {
        return regex;
    }

    public String getValidationAlert() {
        return validationAlert;
    }
}
