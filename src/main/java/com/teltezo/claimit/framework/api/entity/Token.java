package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;
import com.teltezo.claimit.framework.api.entity.stagetask.SecondAppInfo;

import java.util.List;

/**
 * Represents Token(s) mask.
 */
public class Token {
    /** The access token. */
    @SerializedName("access_token")
    private String accessToken;
    /** The refresh token. */
    @SerializedName("refresh_token")
    private String refreshToken;
    /** The expiration. */
    @SerializedName("expiration")
    private String expiration;
    /** The language. */
    @SerializedName("language")
    private String language;
    /** The locations. */
    @SerializedName("locations")
    private List<Locations> mLocations;
    /** The time out. */
    @SerializedName("timeOut")
    private long timeout;

    /** The first name. */
    private String firstName;
    /** The last name. */
    private String lastName;
    /** The father last name. */
    private String fatherLastName;
    /** The trial id. */
    private String trialID;
    /** The trial name. */
    private String trialName;
    /** The participant id. */
    private String participantID;
    /** The email. */
    private String email;
    /** The date of birth. */
    private String dateOfBirth;
    /** The phone. */
    private String phone;
    /** The chat. */
    private Chat chat;
    /** The site. */
    @SerializedName("site")
    private String site;
    /** The drug API of the Token. */
    private String drugAPI;
    /** The secondAppInfo of the token. */
    private SecondAppInfo secondAppInfo;
    /**
     * The training video url
     */
    private String trainingVideoUrl;

    /**
     * The screening id
     */
    private int screeningId;

    /**
     * The disableHelpButton
     */
    private boolean disableHelpButton;

    /**
     * The showPendingTaskOption
     */
    private boolean showPendingTaskOption;

    /**
     * The hasEicDocuments User
     */
    private boolean hasEicDocuments;

    /**
     * The isTrialHasAppointments
     */
    private boolean isTrialHasAppointments;

    /**
     * The previousTimezone.
     */
    private String previousTimezone;

    /**
     * The help desk list.
     */
    @SerializedName("helpDesk")
    private List<HelpDeskModel> mHelpDeskModel;


    /**
     * Gets the drug API.
     *
     * @return the drug API
     */
    public String getDrugAPI() {
        // The fields without @SerializedName bind to JSON keys by their Java names. Renaming such
        // a field silently stops it from being filled.
        return drugAPI;
    }

    /**
     * Sets the drug API.
     *
     * @param drugAPI the new drug API
     */
    public void setDrugAPI(String drugAPI) {
        this.drugAPI = drugAPI;
    }

    /**
     * Gets the language.
     *
     * @return the language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the language.
     *
     * @param language the new language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Gets the disableHelpButton.
     *
     * @return the disableHelpButton
     */
    public boolean isDisableHelpButton() {
        // Stays false when the key is absent.
        return disableHelpButton;
    }

    /**
     * Gets the email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the email.
     *
     * @param email the new email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Gets the phone.
     *
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets the phone.
     *
     * @param phone the new phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Gets the date of birth.
     *
     * @return the date of birth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Gets the previous timezone.
     *
     * @return the previous timezone
     */
    public String getPreviousTimezone() {
        return previousTimezone;
    }

    /**
     * Gets the eic has documents.
     *
     * @return the eic has documents
     */
    public boolean isHasEicDocuments() {
        return hasEicDocuments;
    }

    /**
     * Gets the trial has appointments.
     *
     * @return the trial has appointments
     */
    public boolean isTrialHasAppointments() {
        // The field name keeps the "is" prefix, so the JSON key it binds to is
        // isTrialHasAppointments.
        return isTrialHasAppointments;
    }


    /**
     * Gets the locations.
     *
     * @return the locations
     */
    public List<Locations> getmLocations() {
        // Bound to the JSON key "locations". Null when the key is absent.
        return mLocations;
    }
    /**
     * Gets the chat.
     *
     * @return the chat
     */
    public Chat getChat() {
        // A nested object filled by deserialization or setChat. It may be null, so callers check
        // before reading the flags.
        return chat;
    }

    /**
     * Sets the chat.
     *
     * @param chat the new chat
     */
    public void setChat(Chat chat) {
        this.chat = chat;
    }
    /**
     * Gets the screeningId.
     *
     * @return the screeningId
     */
    public int getScreeningId() {
        // Defaults to 0 when not set.
        return screeningId;
    }

    /**
     * Gets the access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets the refresh token.
     *
     * @return the refresh token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Gets the expiration.
     *
     * @return the expiration
     */
    public String getExpiration() {
        // Kept as a raw string. No parsing or date check happens here.
        return expiration;
    }

    /**
     * Sets the expiration.
     *
     * @param expiration the new expiration
     */
    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * Gets the first name.
     *
     * @return the first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Gets the last name.
     *
     * @return the last name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Gets the father last name.
     *
     * @return the father last name
     */
    public String getFatherLastName() {
        return fatherLastName;
    }

    /**
     * Gets the trial ID.
     *
     * @return the trial ID
     */
    public String getTrialID() {
        // The field is trialID, and HelpDeskModel holds its own trialId separately. The two are
        // not linked here.
        return trialID;
    }

    /**
     * Sets the trial ID.
     *
     * @param trialID the new trial ID
     */
    public void setTrialID(String trialID) {
        this.trialID = trialID;
    }

    /**
     * Gets the trial name.
     *
     * @return the trial name
     */
    public String getTrialName() {
        return trialName;
    }

    /**
     * Sets the trial name.
     *
     * @param trialName the new trial name
     */
    public void setTrialName(String trialName) {
        this.trialName = trialName;
    }

    /**
     * Gets the participant ID.
     *
     * @return the participant ID
     */
    public String getParticipantID() {
        return participantID;
    }

    /**
     * Sets the participant ID.
     *
     * @param participantID the new participant ID
     */
    public void setParticipantID(String participantID) {
        this.participantID = participantID;
    }

    /**
     * Gets the time out of the Token.
     *
     * @return the time out
     */
    public long getTimeout() {
        // Bound to the JSON key "timeOut". It is a long, and it defaults to 0 when absent.
        return timeout;
    }

    /**
     * Gets the HelpDesk model list.
     *
     * @return the helpDesk list
     */
    public List<HelpDeskModel> getmHelpDeskModel() {
        // Bound to the JSON key "helpDesk". The list may be null or empty.
        return mHelpDeskModel;
    }

    /**
     * Gets the showPendingTaskOption of the Token.
     *
     * @return the showPendingTaskOption
     */
    public boolean isShowPendingTaskOption() {
        return showPendingTaskOption;
    }

    /**
     * Gets the site of the Token.
     *
     * @return the site
     */
    public String getSite() {
        // The only string field besides the tokens, language and expiration with an explicit key,
        // "site".
        return site;
    }

    /**
     * Sets the site of the Token.
     *
     * @param site the new site of the Token
     */
    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Gets the secondAppInfo of the Token.
     *
     * @return the Second Application Information
     */
    public SecondAppInfo getSecondAppInfo() {
        // Set either by deserialization or by setSecondAppInfo. It may be null.
        return secondAppInfo;
    }

    /**
     * Sets the secondAppInfo of the Token.
     *
     * @param secondAppInfo the new secondAppInfo of the Token
     */
    public void setSecondAppInfo(SecondAppInfo secondAppInfo) {
        this.secondAppInfo = secondAppInfo;
    }

    /**
     * Sets the trainingVideoUrl.
     *
     * @param trainingVideoUrl the new trainingVideoUrl
     */
    public void setTrainingVideoUrl(String trainingVideoUrl) {
        this.trainingVideoUrl = trainingVideoUrl;
    }

    /**
     * Gets the trainingVideoUrl of the Token.
     *
     * @return the trainingVideoUrl
     */
    public String getTrainingVideoUrl() {
        // Has both a setter and a getter. It is null until one of those paths fills it.
        return trainingVideoUrl;
    }
}
