/*
 * Every field is private. Only first name, last name, participantID and password have setters. The
 * other fields keep whatever the JSON parse wrote, or null or false when a key is missing.
 */
package com.teltezo.claimit.framework.api.entity;

/**
 * The participant returned by PIN verification and kept in the settings as JSON. The JSON keys
 * are the field names.
 */
public class User {
    private String firstName;
    private String lastName;
    private String participantID;
    private String trialId;
    private String trialName;
    private String email;
    private String language;
    private String password;
    /**
     * Base of every request after login, "scheme://host[:port]/".
     */
    private String subDomain;
    /**
     * The JSON key is "isFirstLogin", the field name, even though the getter is isFirstLogin().
     * Renaming this field changes the key, and stored JSON would then stop filling it.
     */
    private boolean isFirstLogin;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getParticipantID() {
        return participantID;
    }

    public void setParticipantID(String participantID) {
        this.participantID = participantID;
    }

    public String getTrialId() {
        return trialId;
    }

    public String getTrialName() {
        return trialName;
    }

    public String getEmail() {
        return email;
    }

    public String getLanguage() {
        return language;
    }

    public String getPassword() {
        return password;
    }

    /**
     * This setter lets the password be replaced after the object has been parsed from the settings
     * JSON.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }
}
