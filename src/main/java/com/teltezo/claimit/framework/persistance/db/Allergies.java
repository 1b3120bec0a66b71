/*
 * A serializable bean whose fields are filled one at a time through setters and read back through
 * getters. taskID and lastUpdatedOn can be set here but have no getter. equals and hashCode are
 * built from the same ten fields, so the two stay consistent when entries are kept in hash-based
 * collections.
 */
package com.teltezo.claimit.framework.persistance.db;

import java.io.Serializable;
import java.util.Objects;

/**
 * One allergy or diagnosis the participant entered. The list of a task is kept as JSON (Gson) in
 * TaskTable.answers and uploaded as it is. Date parts are text and may be "Unknown".
 */
public class Allergies implements Serializable {

    private long id;
    private long identifier;
    private long taskID;
    /**
     * Kept as an int rather than a boolean, and compared by value in equals.
     */
    private int diagnosisResolved;
    private String medicineName;
    private String comment;
    private String startDay;
    private String startMonth;
    private String startYear;
    private String endDay;
    private String endMonth;
    private String endYear;
    private String timestamp;
    private String lastUpdatedOn;
    /**
     * Part of equality, so a deleted entry and a live entry with the same text are not equal.
     */
    private String deletedAt;

    /**
     * Every string starts null and every number starts at zero until a setter runs.
     */
    public Allergies() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    /**
     * Returns the raw int, not a boolean, so callers must compare it to a value themselves.
     */
    public int isDiagnosisResolved() {
        return diagnosisResolved;
    }

    public void setDiagnosisResolved(int diagnosisResolved) {
        this.diagnosisResolved = diagnosisResolved;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setLastUpdatedOn(String lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * Entries are equal when what the participant entered is equal; the identifier, the task and the
     * time stamps are left out, so a re-entered or edited entry is found in the stored list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes instead of using instanceof means an instance of a subclass is never
        // equal to a plain Allergies.
        if (o == null || getClass() != o.getClass()) return false;
        Allergies that = (Allergies) o;
        // Objects.equals treats two nulls as equal, so two entries that both leave a date part
        // unset still match. A startDay of "Unknown" and a null startDay do not match.
        return diagnosisResolved == that.diagnosisResolved
                && Objects.equals(medicineName, that.medicineName)
                && Objects.equals(comment, that.comment)
                && Objects.equals(startDay, that.startDay)
                && Objects.equals(startMonth, that.startMonth)
                && Objects.equals(startYear, that.startYear)
                && Objects.equals(endDay, that.endDay)
                && Objects.equals(endMonth, that.endMonth)
                && Objects.equals(endYear, that.endYear)
                && Objects.equals(deletedAt, that.deletedAt);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal entries share a hash. If a
        // field changes after the entry is put in a HashSet, the set still files it under the old
        // hash and may not find it.
        return Objects.hash(diagnosisResolved, medicineName, comment, startDay, startMonth, startYear, endDay, endMonth, endYear, deletedAt);
    }
}
