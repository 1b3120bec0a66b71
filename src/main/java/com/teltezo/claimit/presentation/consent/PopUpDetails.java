/*
 * Carries the texts and one flag for a pop-up and its confirmation step, filled by Gson from JSON.
 * Each SerializedName string matches its field name, so the JSON keys must be spelled exactly as
 * written, including infantNameFieldTile and dateFieldTile. Keys missing from the JSON leave the
 * String fields null and requiredInfantName false. The getters and setters only read and write the
 * fields, with no checks or defaults, so code reading them must handle null texts.
 */
package com.teltezo.claimit.presentation.consent;

import com.google.gson.annotations.SerializedName;

public class PopUpDetails {
    /**
     * The annotation fixes the JSON key, so renaming a Java field keeps the wire format as long as
     * the annotation string stays the same.
     */
    @SerializedName("popUpTitle")
    private String popUpTitle;
    @SerializedName("popUpBody")
    private String popUpBody;
    @SerializedName("negativeButtonText")
    private String negativeButtonText;
    @SerializedName("positiveButtonText")
    private String positiveButtonText;
    /**
     * Gson fills this from a JSON boolean; when the key is absent it keeps the default false.
     */
    @SerializedName("requiredInfantName")
    private boolean requiredInfantName;
    @SerializedName("infantNameFieldTile")
    private String infantNameFieldTile;
    @SerializedName("dateFieldTile")
    private String dateFieldTile;
    @SerializedName("confirmationPopUpTitle")
    private String confirmationPopUpTitle;
    @SerializedName("confirmationPopUpBody")
    private String confirmationPopUpBody;
    @SerializedName("confirmationParentNameLabel")
    private String confirmationParentNameLabel;
    @SerializedName("confirmationInfantNameLabel")
    private String confirmationInfantNameLabel;
    @SerializedName("confirmationDateLabel")
    private String confirmationDateLabel;
    @SerializedName("placeholderParentName")
    private String placeholderParentName;
    @SerializedName("placeholderInfantName")
    private String placeholderInfantName;
    @SerializedName("placeholderDateField")
    private String placeholderDateField;

    /**
     * No getter substitutes a default, so a missing popUpTitle key gives null here.
     */
    public String getPopUpTitle() {
        return popUpTitle;
    }

    public void setPopUpTitle(String popUpTitle) {
        this.popUpTitle = popUpTitle;
    }

    public String getInfantNameFieldTile() {
        return infantNameFieldTile;
    }

    public void setInfantNameFieldTile(String infantNameFieldTile) {
        this.infantNameFieldTile = infantNameFieldTile;
    }

    public String getPopUpBody() {
        return popUpBody;
    }

    public void setPopUpBody(String popUpBody) {
        this.popUpBody = popUpBody;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    /**
     * Uses the is prefix of a boolean getter; with no key in the JSON this returns false.
     */
    public boolean isRequiredInfantName() {
        return requiredInfantName;
    }

    public void setRequiredInfantName(boolean requiredInfantName) {
        this.requiredInfantName = requiredInfantName;
    }

    public String getDateFieldTile() {
        return dateFieldTile;
    }

    public void setDateFieldTile(String dateFieldTile) {
        this.dateFieldTile = dateFieldTile;
    }

    public String getConfirmationPopUpTitle() {
        return confirmationPopUpTitle;
    }

    public void setConfirmationPopUpTitle(String confirmationPopUpTitle) {
        this.confirmationPopUpTitle = confirmationPopUpTitle;
    }

    public String getConfirmationPopUpBody() {
        return confirmationPopUpBody;
    }

    public void setConfirmationPopUpBody(String confirmationPopUpBody) {
        this.confirmationPopUpBody = confirmationPopUpBody;
    }

    public String getConfirmationParentNameLabel() {
        return confirmationParentNameLabel;
    }

    public void setConfirmationParentNameLabel(String confirmationParentNameLabel) {
        this.confirmationParentNameLabel = confirmationParentNameLabel;
    }

    public String getConfirmationInfantNameLabel() {
        return confirmationInfantNameLabel;
    }

    public void setConfirmationInfantNameLabel(String confirmationInfantNameLabel) {
        this.confirmationInfantNameLabel = confirmationInfantNameLabel;
    }

    public String getConfirmationDateLabel() {
        return confirmationDateLabel;
    }

    public void setConfirmationDateLabel(String confirmationDateLabel) {
        this.confirmationDateLabel = confirmationDateLabel;
    }

    public String getPlaceholderParentName() {
        return placeholderParentName;
    }

    public void setPlaceholderParentName(String placeholderParentName) {
        this.placeholderParentName = placeholderParentName;
    }

    public String getPlaceholderInfantName() {
        return placeholderInfantName;
    }

    public void setPlaceholderInfantName(String placeholderInfantName) {
        this.placeholderInfantName = placeholderInfantName;
    }

    /**
     * Like the other getters, returns exactly what Gson or the setter last stored, null included.
     */
    public String getPlaceholderDateField() {
        return placeholderDateField;
    }

    public void setPlaceholderDateField(String placeholderDateField) {
        this.placeholderDateField = placeholderDateField;
    }

}
