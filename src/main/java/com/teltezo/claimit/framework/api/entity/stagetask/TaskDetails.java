/*
 * Holds one task's configuration as Gson maps it from JSON: titles, button texts, prompts and
 * messages, timeslot, day and entry limits, checklist and popup details, and boolean switches for
 * chat, signatures, email copies and approval display. Nothing is computed. Getters return the
 * stored field directly and setters overwrite it without checks. A key comes from @SerializedName
 * where one is given and from the Java field name otherwise, and Gson writes the private fields
 * reflectively, so fields with no accessor still get filled.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

import com.google.gson.annotations.SerializedName;
import com.teltezo.claimit.framework.api.entity.Timeslot;
import com.teltezo.claimit.presentation.consent.PopUpDetails;

import java.util.List;

/**
 * Gson can create this class through its implicit no-argument constructor, so any key missing from
 * the payload leaves references null, ints and longs 0 and booleans false.
 */
public class TaskDetails {

    @SerializedName("taskTitleEng")
    private String taskTitleEng;

    @SerializedName("timeslots")
    private List<Timeslot> timeslots;

    /**
     * The setter accepts any int, including 0 or a negative count, and nothing here checks it
     * against the number of timeslots.
     */
    @SerializedName("numberOfDays")
    private int numberOfDays;

    @SerializedName("numberOfEntriesAllowed")
    private int numberOfEntriesAllowed;

    @SerializedName("allowWeekend")
    private boolean allowWeekend;

    @SerializedName("dateTitle")
    private String dateTitle;

    @SerializedName("timeslotTitle")
    private String timeslotTitle;

    @SerializedName("descriptionTitle")
    private String descriptionTitle;

    @SerializedName("descriptionText")
    private String descriptionText;

    @SerializedName("confirmButtonTitle")
    private String confirmButtonTitle;

    @SerializedName("showButton")
    private boolean showButton;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("footerAlertMessage")
    private String footerAlertMessage;

    @SerializedName("showChat")
    private boolean showChat;

    @SerializedName("coordinatorType")
    private String coordinatorType;

    @SerializedName("showCheckList")
    private boolean showCheckList;

    /**
     * The key is matched literally as "doument_title", so the payload must use exactly that
     * spelling for the document title to arrive.
     */
    @SerializedName("doument_title")
    private String documentTitle;



    /**
     * This accessor sits far above its field; where members are declared has no effect on how Gson
     * maps them.
     */
    public String getValidationMessage() {
        return validationMessage;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }


    @SerializedName("elcButtonDescriptionMessage")
    private String elcButtonDescriptionMessage;

    public void setElcButtonDescriptionMessage(String elcButtonDescriptionMessage) {
        this.elcButtonDescriptionMessage = elcButtonDescriptionMessage;
    }

    public void setElcActionButtonMessage(String elcActionButtonMessage) {
        this.elcActionButtonMessage = elcActionButtonMessage;
    }

    public void setElcRejectMessage(String elcRejectMessage) {
        this.elcRejectMessage = elcRejectMessage;
    }

    @SerializedName("elcActionButtonMessage")
    private String elcActionButtonMessage;

    @SerializedName("elcRejectMessage")
    private String elcRejectMessage;


    @SerializedName("chatText")
    private String chatText;
    @SerializedName("checkListErrorMessage")
    private String checkListErrorMessage;
    @SerializedName("noFurtherEpisodeMessage")
    private String noFurtherEpisodeMessage;

    /**
     * With no annotation, the JSON key is the field name under Gson's naming policy, for example
     * subTaskID; an absent key leaves 0.
     */
    private long subTaskID;
    /**
     * Gson matches the field name isEvening, not evening, even though the setter is named
     * setEvening.
     */
    private boolean isEvening;
    @SerializedName("promptForName")
    private boolean promptForName;

    @SerializedName("checkListDetail")
    private CheckListDetail checkListDetail;

    @SerializedName("popUpDetails")
    private PopUpDetails popUpDetails;
    /**
     * The JSON key is auth_url even though the Java accessors say AuthURL.
     */
    @SerializedName("auth_url")
    private String authURL;
    /**
     * As with isEvening, the key Gson reads is isIdInDynamicTag, while the setter is
     * setIdInDynamicTag.
     */
    private boolean isIdInDynamicTag;

    @SerializedName("validationMessage")
    private String validationMessage;

    /**
     * No accessors appear for these two, so only Gson's reflective field access sets or reads
     * them.
     */
    private int pageCount;
    private boolean takeSignature;

    public String getPromptTextForReAuth() {
        return promptTextForReAuth;
    }

    public void setPromptTextForReAuth(String promptTextForReAuth) {
        this.promptTextForReAuth = promptTextForReAuth;
    }


    /**
     * Without an annotation this is filled from a key spelled exactly promptTextForReAuth under
     * the default naming policy.
     */
    private String promptTextForReAuth;


    public String getElcActionButtonMessage() {
        return elcActionButtonMessage;
    }

    private String promptTitle;

    public String getPromptTitle() {
        return promptTitle;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }


    /**
     * The boolean getter uses a get prefix rather than is; Gson is unaffected because it binds to
     * fields, not accessors.
     */
    public boolean getBackendOnly() {
        return backendOnly;
    }

    public void setBackendOnly(boolean backendOnly) {
        this.backendOnly = backendOnly;
    }

    private boolean backendOnly;

    public boolean iseICButtonMode() {
        return eICButtonMode;
    }

    public void seteICButtonMode(boolean eICButtonMode) {
        this.eICButtonMode = eICButtonMode;
    }

    /**
     * The annotation pins the key to the exact mixed-case spelling eICButtonMode, matching the
     * field.
     */
    @SerializedName("eICButtonMode")
    private boolean eICButtonMode;

    @SerializedName("compliantContent")
    private String compliantContent;

    @SerializedName("showDisagreeBtn")
    private boolean showDisagreeBtn;

    public boolean isShowIfApproved() {
        return showIfApproved;
    }

    public void setShowIfApproved(boolean showIfApproved) {
        this.showIfApproved = showIfApproved;
    }

    private boolean showIfApproved;

    public String getCompliantContent() {
        return compliantContent;
    }

    public void setCompliantContent(String compliantContent) {
        this.compliantContent = compliantContent;
    }

    public boolean isShowDisagreeBtn() {
        return showDisagreeBtn;
    }

    public void setShowDisagreeBtn(boolean showDisagreeBtn) {
        this.showDisagreeBtn = showDisagreeBtn;
    }



    /**
     * A value of 0 comes both from a missing key and from an explicit 0 in the payload, so callers
     * cannot use 0 to tell the two apart.
     */
    public long getBackendDependencyTask() {
        return backendDependencyTask;
    }

    public void setBackendDependencyTask(long backendDependencyTask) {
        this.backendDependencyTask = backendDependencyTask;
    }

    private long backendDependencyTask;
    /**
     * These three have no annotation, so Gson reads the keys isPIsignRequired, sendEicCopyInEmail
     * and promptForEmail.
     */
    private boolean isPIsignRequired;
    private boolean sendEicCopyInEmail;
    private boolean promptForEmail;

    public boolean isPIsignRequired() {
        return isPIsignRequired;
    }

    public void setPIsignRequired(boolean PIsignRequired) {
        isPIsignRequired = PIsignRequired;
    }

    public boolean isSendEicCopyInEmail() {
        return sendEicCopyInEmail;
    }

    public void setSendEicCopyInEmail(boolean sendEicCopyInEmail) {
        this.sendEicCopyInEmail = sendEicCopyInEmail;
    }

    /**
     * No setter exists for promptForEmail, so its value comes only from deserialization or stays
     * false.
     */
    public boolean isPromptForEmail() {
        return promptForEmail;
    }

    public String getElcRejectMessage() {
        return elcRejectMessage;
    }

    public String getElcButtonDescriptionMessage() {
        return elcButtonDescriptionMessage;
    }


    /**
     * Read-only like promptForEmail; promptText is set only from a JSON key named promptText.
     */
    public String getPromptText() {
        return promptText;
    }

    private String promptText;

    public String getAuthURL() {
        return authURL;
    }

    public void setAuthURL(String authURL) {
        this.authURL = authURL;
    }

    public boolean isIdInDynamicTag() {
        return isIdInDynamicTag;
    }

    public void setIdInDynamicTag(boolean idInDynamicTag) {
        isIdInDynamicTag = idInDynamicTag;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public boolean isShowCheckList() {
        return showCheckList;
    }

    public void setShowCheckList(boolean showCheckList) {
        this.showCheckList = showCheckList;
    }

    public String getCheckListErrorMessage() {
        return checkListErrorMessage;
    }

    public void setCheckListErrorMessage(String checkListErrorMessage) {
        this.checkListErrorMessage = checkListErrorMessage;
    }

    public CheckListDetail getCheckListDetail() {
        return checkListDetail;
    }

    public void setCheckListDetail(CheckListDetail checkListDetail) {
        this.checkListDetail = checkListDetail;
    }

    public boolean isPromptForName() {
        return promptForName;
    }

    public void setPromptForName(boolean promptForName) {
        this.promptForName = promptForName;
    }

    public PopUpDetails getPopUpDetails() {
        return popUpDetails;
    }

    public void setPopUpDetails(PopUpDetails popUpDetails) {
        this.popUpDetails = popUpDetails;
    }

    /**
     * Hands back the deserialized list itself, so a caller that adds or removes entries changes
     * this task's timeslots; the result is null when the key is absent.
     */
    public List<Timeslot> getTimeslots() {
        return timeslots;
    }

    public void setTimeslots(List<Timeslot> timeslots) {
        this.timeslots = timeslots;
    }

    public int getNumberOfDays() {
        return numberOfDays;
    }

    public void setNumberOfDays(int numberOfDays) {
        this.numberOfDays = numberOfDays;
    }

    public int getNumberOfEntriesAllowed() {
        return numberOfEntriesAllowed;
    }

    public void setNumberOfEntriesAllowed(int numberOfEntriesAllowed) {
        this.numberOfEntriesAllowed = numberOfEntriesAllowed;
    }

    public boolean isAllowWeekend() {
        return allowWeekend;
    }

    public void setAllowWeekend(boolean allowWeekend) {
        this.allowWeekend = allowWeekend;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public String getTimeslotTitle() {
        return timeslotTitle;
    }

    public void setTimeslotTitle(String timeslotTitle) {
        this.timeslotTitle = timeslotTitle;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getConfirmButtonTitle() {
        return confirmButtonTitle;
    }

    public void setConfirmButtonTitle(String confirmButtonTitle) {
        this.confirmButtonTitle = confirmButtonTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getFooterAlertMessage() {
        return footerAlertMessage;
    }

    public void setFooterAlertMessage(String footerAlertMessage) {
        this.footerAlertMessage = footerAlertMessage;
    }

    /**
     * Boxes the primitive field, so the result is never null even when showChat was missing from
     * the JSON.
     */
    public Boolean getShowChat() {
        return showChat;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setShowChat(Boolean showChat) {
        this.showChat = showChat;
    }

    public String getCoordinatorType() {
        return coordinatorType;
    }

    public void setCoordinatorType(String coordinatorType) {
        this.coordinatorType = coordinatorType;
    }

    public String getChatText() {
        return chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    /**
     * Returns 0 when the payload had no subTaskID.
     */
    public long getSubTaskID() {
        return subTaskID;
    }

    public void setSubTaskID(long subTaskID) {
        this.subTaskID = subTaskID;
    }

    /**
     * Reads the isEvening field, which Gson fills from the key isEvening.
     */
    public boolean isEvening() {
        return isEvening;
    }

    public void setEvening(boolean evening) {
        isEvening = evening;
    }

    public String getNoFurtherEpisodeMessage() {
        return noFurtherEpisodeMessage;
    }

    public void setNoFurtherEpisodeMessage(String noFurtherEpisodeMessage) {
        this.noFurtherEpisodeMessage = noFurtherEpisodeMessage;
    }
}
