package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Class MedicationModel is the mask of general.
 */
public class MedicationModel {

    /** The units. */
    private List<String> units;

    /** The daliy frequency. */
    private List<String> dailyFrequency;

    /** The route. */
    private List<String> route;

    /**
     * Maps the JSON key no_of_past_months_allowed to this field. The lists have no annotation and
     * bind by their Java names.
     */
    @SerializedName("no_of_past_months_allowed")
    public int noOfPastMonthsAllowed;

    /**
     * Gets the units.
     *
     * @return the units
     */
    public List<String> getUnits() {
        return units;
    }

    /**
     * Gets the daliy frequency.
     *
     * @return the daliy frequency
     */
    public List<String> getDailyFrequency() {
        return dailyFrequency;
    }

    /**
     * Gets the routes.
     *
     * @return the routes
     */
    public List<String> getRoutes() {
        // The getter name is plural but the field is route. Returns null when the list was never
        // set.
        return route;
    }

    /**
     * Gets the noOfPastMonthsAllowed.
     *
     * @return the noOfPastMonthsAllowed
     */
    public int getNoOfPastMonthsAllowed() {
        return noOfPastMonthsAllowed;
    }

    /**
     * Sets the noOfPastMonthsAllowed.
     */
    public void setNoOfPastMonthsAllowed(int noOfPastMonthsAllowed) {
        this.noOfPastMonthsAllowed = noOfPastMonthsAllowed;
    }
}
