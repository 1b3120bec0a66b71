/*
 * Holds one medication entry as plain fields, each with a setter and a getter that store and
 * return the value unchanged, with no check on null, empty or format. equals and hashCode are
 * built from the same fifteen fields, deletedAt among them, so two entries can be compared and
 * hashed by content. The class never assigns any field itself; every value comes from callers or
 * from deserialization.
 */
package com.teltezo.claimit.framework.persistance.db;

import java.io.Serializable;
import java.util.Objects;

/**
 * One medication the participant entered. The list of a task is kept as JSON (Gson) in
 * TaskTable.answers and uploaded as it is. Date parts are text and may be "Unknown".
 */
public class Medication implements Serializable {

    /**
     * Nothing in this class sets it, so a new instance holds 0 until setIdentifier is called.
     */
    private long identifier;
    private long taskID;
    /**
     * Kept as an int, not a boolean. isCurrentlyTaking returns this raw int and equals compares it
     * exactly, so entries with any two different values are unequal.
     */
    private int currentlyTaking;
    private int hasMedicalHistory;
    private String name;
    private String doze;
    private String dozeUnit;
    private String quantity;
    private String route;
    private String reason;
    /**
     * Each part of the start and end dates is a separate string, compared on its own in equals and
     * never parsed. Two spellings of the same day, such as "3" and "03", therefore make two
     * entries unequal.
     */
    private String startDay;
    private String startMonth;
    private String startYear;
    private String endDay;
    private String endMonth;
    private String endYear;
    private String timestamp;
    private String lastUpdatedOn;
    /**
     * deletedAt is part of equals and hashCode. An entry with deletedAt set never equals one with
     * deletedAt null, even when every other compared field matches.
     */
    private String deletedAt;

    /**
     * Leaves every String null and every number 0; all values arrive through the setters.
     */
    public Medication() {
    }

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public int isCurrentlyTaking() {
        return currentlyTaking;
    }

    public void setCurrentlyTaking(int currentlyTaking) {
        this.currentlyTaking = currentlyTaking;
    }

    public int hasMedicalHistory() {
        return hasMedicalHistory;
    }

    public void setHasMedicalHistory(int hasMedicalHistory) {
        this.hasMedicalHistory = hasMedicalHistory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoze() {
        return doze;
    }

    public void setDoze(String doze) {
        this.doze = doze;
    }

    public String getDozeUnit() {
        return dozeUnit;
    }

    public void setDozeUnit(String dozeUnit) {
        this.dozeUnit = dozeUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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
        // The getClass test, rather than instanceof, means a subclass instance never equals a
        // plain Medication, which keeps equals symmetric.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Medication that = (Medication) o;
        // Objects.equals treats two nulls as equal and null against a value as unequal, so a field
        // left unset on both entries still matches.
        return currentlyTaking == that.currentlyTaking
                && hasMedicalHistory == that.hasMedicalHistory
                && Objects.equals(name, that.name)
                && Objects.equals(doze, that.doze)
                && Objects.equals(dozeUnit, that.dozeUnit)
                && Objects.equals(quantity, that.quantity)
                && Objects.equals(route, that.route)
                && Objects.equals(reason, that.reason)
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
        // Hashes exactly the fields that equals compares, so equal entries always share a hash
        // code. Changing one field list without the other would let HashSet or HashMap lookups
        // miss equal entries.
        return Objects.hash(currentlyTaking, hasMedicalHistory, name, doze, dozeUnit, quantity, route, reason, startDay, startMonth, startYear, endDay, endMonth, endYear, deletedAt);
    }
}
