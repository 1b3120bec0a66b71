/*
 * Holds one call slot's ids, day, date, time range, status and previous-slot values. Gson fills it
 * from the annotated JSON keys, and it is copied across Android Parcels. The Parcel constructor
 * and writeToParcel move the fields in one shared order that differs from their declaration order.
 * Getters and setters expose each field.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallItem implements Parcelable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("day")
    private Integer day;

    @SerializedName("date")
    private String date;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;
    @SerializedName("status")
    public String status;

    @SerializedName("callNo")
    private String callNo;

    /**
     * Gson matches this key exactly as spelled, so incoming JSON must use the same spelling for
     * the value to be filled.
     */
    @SerializedName("prevoiusStartTime")
    private String prevoiusStartTime;

    @SerializedName("prevoiusEndTime")
    private String prevoiusEndTime;

    @SerializedName("previousDate")
    private String previousDate;

    @SerializedName("blocks")
    private Integer blocks;

    /**
     * Exposed through getMetaCallId/setMetaCallId, whose names differ from this field's.
     */
    @SerializedName("meta_call_id")
    private Integer meta_call_id;



    /**
     * Android needs this static CREATOR to rebuild CallItem objects, and single items or arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<CallItem> CREATOR = new Parcelable.Creator<CallItem>() {
        public CallItem createFromParcel(Parcel in) {
            return new CallItem(in);
        }

        public CallItem[] newArray(int size) {
            return new CallItem[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel writes them: id, day, callNo, status,
     * date, the two times, the three previous values, blocks, meta_call_id. Reordering either
     * method alone shifts every later value into the wrong field.
     */
    public CallItem(Parcel in) {
        id = in.readInt();
        day = in.readInt();
        callNo = in.readString();
        status = in.readString();
        date = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        prevoiusStartTime = in.readString();
        prevoiusEndTime = in.readString();
        previousDate = in.readString();
        blocks = in.readInt();
        meta_call_id = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt takes a primitive int, so id, day, blocks and meta_call_id must be non-null
        // here or unboxing throws NullPointerException. After a round trip these four fields
        // always hold values.
        dest.writeInt(id);
        dest.writeInt(day);
        // Strings may be null, since writeString and readString carry null through.
        dest.writeString(callNo);
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(prevoiusStartTime);
        dest.writeString(prevoiusEndTime);
        dest.writeString(previousDate);
        dest.writeInt(blocks);
        dest.writeInt(meta_call_id);
    }


    public String getCallNo() {
        return callNo;
    }

    public void setCallNo(String callNo) {
        this.callNo = callNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPrevoiusStartTime() {
        return prevoiusStartTime;
    }

    public void setPrevoiusStartTime(String prevoiusStartTime) {
        this.prevoiusStartTime = prevoiusStartTime;
    }

    public String getPrevoiusEndTime() {
        return prevoiusEndTime;
    }

    public void setPrevoiusEndTime(String prevoiusEndTime) {
        this.prevoiusEndTime = prevoiusEndTime;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public void setPreviousDate(String previousDate) {
        this.previousDate = previousDate;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }
    public Integer getMetaCallId() {
        return meta_call_id;
    }

    public void setMetaCallId(Integer meta_call_id) {
        this.meta_call_id = meta_call_id;
    }
}
