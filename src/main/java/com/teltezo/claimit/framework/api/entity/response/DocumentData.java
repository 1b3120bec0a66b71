/*
 * Holds one document record that Gson fills from JSON and that passes between Android components
 * as a Parcelable. writeToParcel and readIn walk the fields in the same fixed order, with status
 * sent as its ordinal. The nested Status enum maps lowercase JSON strings to constants and is
 * itself Parcelable, writing only its ordinal. The no-arg constructor gives Gson and CREATOR an
 * empty object to fill, and the full constructor sets every field in one call.
 */
package com.teltezo.claimit.framework.api.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentData implements Parcelable {
    private String label;
    private String content;
    private String name;
    private int version;
    @SerializedName("trial_documents_versions_id")
    private int trialDocumentsVersionId;
    private String file;
    private Status status;
    /**
     * signedDate and updatedDate are read-only in the same way, and both are kept as unparsed
     * strings.
     */
    @SerializedName("signed_date")
    private String signedDate;
    @SerializedName("updated_date")
    private String updatedDate;
    @SerializedName("taskID")
    private long taskID;

    @SerializedName("taskDetails")
    private String taskDetails;

    /**
     * CREATOR needs this constructor to build the empty object that readIn then fills, and Gson
     * can also use it.
     */
    public DocumentData() {

    }

    /**
     * Unlike readIn, this takes status directly, so a null status needs no -1 marker here.
     */
    public DocumentData(String label, String content, String name, int version, int trialDocumentsVersionId, String file, Status status, String signedDate, String updatedDate, long taskID, String taskDetails) {
        this.label = label;
        this.content = content;
        this.name = name;
        this.version = version;
        this.trialDocumentsVersionId = trialDocumentsVersionId;
        this.file = file;
        this.status = status;
        this.signedDate = signedDate;
        this.updatedDate = updatedDate;
        this.taskID = taskID;
        this.taskDetails = taskDetails;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getTrialDocumentsVersionId() {
        return trialDocumentsVersionId;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getSignedDate() {
        return signedDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format, so any change must be made to readIn in the
        // same place.
        dest.writeString(label);
        dest.writeString(content);
        dest.writeString(name);
        dest.writeInt(version);
        dest.writeInt(trialDocumentsVersionId);
        dest.writeString(file);
        // Status is stored by ordinal, for example COMPLETE as 1. A null status is stored as -1.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeString(signedDate);
        dest.writeString(updatedDate);
        dest.writeLong(taskID);
        dest.writeString(taskDetails);
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    public void setTaskDetails(String taskDetails) {
        this.taskDetails = taskDetails;
    }

    public static final Parcelable.Creator<DocumentData> CREATOR = new Parcelable.Creator<DocumentData>() {
        public DocumentData createFromParcel(Parcel parcel) {
            // The object starts empty, and every field is then filled only by readIn.
            DocumentData documentData = new DocumentData();
            documentData.readIn(parcel);
            return documentData;
        }

        public DocumentData[] newArray(int size) {
            return new DocumentData[size];
        }
    };


    /**
     * Must mirror writeToParcel call for call: eleven values, with status as an int between file
     * and signedDate. Reading one value of the wrong type, or out of order, shifts every value
     * after it into the wrong field.
     */
    private void readIn(Parcel in) {
        label = in.readString();
        content = in.readString();
        name = in.readString();
        version = in.readInt();
        trialDocumentsVersionId = in.readInt();
        file = in.readString();
        // The ordinal is turned back into a constant, and -1 back into null. A value above 2 throws
        // ArrayIndexOutOfBoundsException.
        int statusOrdinal = in.readInt();
        status = statusOrdinal < 0 ? null : Status.values()[statusOrdinal];
        signedDate = in.readString();
        updatedDate = in.readString();
        taskID = in.readLong();
        taskDetails = in.readString();
    }

    public enum Status implements Parcelable {
        @SerializedName("incomplete")
        INCOMPLETE,
        @SerializedName("complete")
        COMPLETE,
        @SerializedName("rejected")
        REJECTED;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // DocumentData does not call this method, because it writes the ordinal itself so that
            // null can be encoded as -1.
            dest.writeInt(ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {

            @Override
            public Status createFromParcel(Parcel source) {
                // Unlike readIn, this accepts no -1 marker: a negative or too-large int throws
                // ArrayIndexOutOfBoundsException, so this creator fits only values that this
                // enum's writeToParcel wrote.
                return Status.values()[source.readInt()];
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };
    }

}
