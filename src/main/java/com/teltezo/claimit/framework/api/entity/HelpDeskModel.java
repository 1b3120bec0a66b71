package com.teltezo.claimit.framework.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Model for HelpDesk list.
 */
public class HelpDeskModel implements Parcelable {
    /** The button title. */
    private String buttonTitle;
    /** The faq content. */
    private String faqContent;
    /** The chat title. */
    private String chatTitle;
    /** The call now label. */
    private String callNowLabel;
    /** The call now content. */
    private String callNowContent;
    /** The trial id. */
    private String trialId;
    /** The coordinator title. */
    private String coordinatorTitle;
    /** The help desk ID. */
    private int helpDeskID;
    /** The phone no. */
    private String phoneNo;
    /** The hide call button. */
    private boolean hideCallButton;
    /** The hide chat button. */
    private boolean hideChatButton;
    /** The hide in help menu. */
    private boolean hideInHelpMenu;

    /**
     * Gets the button title.
     *
     * @return the button title
     */
    public String getButtonTitle() {
        return buttonTitle;
    }

    /**
     * Gets the faq content.
     *
     * @return the faq content
     */
    public String getFaqContent() {
        return faqContent;
    }

    /**
     * Gets the chat title.
     *
     * @return the chat title
     */
    public String getChatTitle() {
        return chatTitle;
    }

    /**
     * Gets the call now label.
     *
     * @return the call now label
     */
    public String getCallNowLabel() {
        return callNowLabel;
    }

    /**
     * Gets the call now content.
     *
     * @return the call now content
     */
    public String getCallNowContent() {
        return callNowContent;
    }

    /**
     * Gets the coordinator title.
     *
     * @return the coordinator title
     */
    public String getCoordinatorTitle() {
        return coordinatorTitle;
    }

    /**
     * Gets the help desk id.
     *
     * @return the help desk id
     */
    public int getHelpDeskID(){ return helpDeskID; }

    /**
     * Gets the phone no.
     *
     * @return the phone no
     */
    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * Checks if is hide call button.
     *
     * @return true, if is hide call button
     */
    public boolean isHideCallButton() {
        return hideCallButton;
    }

    /**
     * Checks if is hide chat button.
     *
     * @return true, if is hide chat button
     */
    public boolean isHideChatButton() {
        return hideChatButton;
    }

    /**
     * Gets the trial id.
     *
     * @return the trial id
     */
    public String getTrialId() {
        return trialId;
    }

    /**
     * Sets the trial id.
     *
     * @param trialId the new trial id
     */
    public void setTrialId(String trialId) {
        this.trialId = trialId;
    }

    /**
     * Checks if is hide in help menu.
     *
     * @return true, if is hide in help menu
     */
    public boolean isHideInHelpMenu() {
        return hideInHelpMenu;
    }

    /**
     * Sets the hide in help menu.
     *
     * @param hideInHelpMenu the new hide in help menu
     */
    public void setHideInHelpMenu(boolean hideInHelpMenu) {
        // Only the hide-in-menu flag and the trial id have setters. Every other value comes from
        // the parcel or from deserialization.
        this.hideInHelpMenu = hideInHelpMenu;
    }

    /**
     * Read and set the data from parcelable.
     *
     * @param in the in
     *
     */
    private void readIn(Parcel in){
        // Reads the fields in exactly the order writeToParcel writes them. Parcels carry no field
        // names, so any mismatch shifts every later value.
        buttonTitle= in.readString();
        faqContent= in.readString();
        chatTitle= in.readString();
        callNowLabel= in.readString();
        callNowContent= in.readString();
        trialId= in.readString();
        coordinatorTitle= in.readString();
        // The int sits between coordinatorTitle and phoneNo. Moving it on only one side misreads
        // every later field.
        helpDeskID = in.readInt();
        phoneNo= in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        hideCallButton= in.readByte()!=0;
        hideChatButton= in.readByte()!=0;
        hideInHelpMenu = in.readByte()!=0;
    }

    /**
     * The CREATOR of parcelable.
     */
    public static final Creator<HelpDeskModel> CREATOR = new Creator<HelpDeskModel>() {
        @Override
        public HelpDeskModel createFromParcel(Parcel in) {
            // Uses the implicit no-arg constructor, then fills the fields from the parcel. Adding
            // a constructor with parameters would remove it.
            HelpDeskModel helpDeskModel =new HelpDeskModel();
            helpDeskModel.readIn(in);
            return helpDeskModel;
        }

        @Override
        public HelpDeskModel[] newArray(int size) {
            return new HelpDeskModel[size];
        }
    };

    /**
     * describeContents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to readIn. Null strings are allowed and come back as
        // null.
        dest.writeString(buttonTitle);
        dest.writeString(faqContent);
        dest.writeString(chatTitle);
        dest.writeString(callNowLabel);
        dest.writeString(callNowContent);
        dest.writeString(trialId);
        dest.writeString(coordinatorTitle);
        // Written as an int, not a string, so readIn must use readInt at the same position.
        dest.writeInt(helpDeskID);
        dest.writeString(phoneNo);
        // Each flag is written as 1 or 0.
        dest.writeByte((byte) (hideCallButton?1:0));
        dest.writeByte((byte) (hideChatButton?1:0));
        dest.writeByte((byte) (hideInHelpMenu?1:0));
    }

    /**
     * toString
     */
    @Override
    public String toString() {
        // The flags are printed inside quotes, like the strings, so the output looks uniform.
        return "HelpDeskModel{" +
                "buttonTitle='" + buttonTitle + '\'' +
                ", faqContent='" + faqContent + '\'' +
                ", chatTitle='" + chatTitle + '\'' +
                ", callNowLabel='" + callNowLabel + '\'' +
                ", callNowContent='" + callNowContent + '\'' +
                ", trialId='" + trialId + '\'' +
                ", coordinatorTitle='" + coordinatorTitle + '\'' +
                ", helpDeskID=" + helpDeskID +
                ", phoneNo='" + phoneNo + '\'' +
                ", hideCallButton='" + hideCallButton + '\'' +
                ", hideChatButton='" + hideChatButton + '\'' +
                ", hideInHelpMenu='" + hideInHelpMenu + '\'' +
                '}';
    }
}
