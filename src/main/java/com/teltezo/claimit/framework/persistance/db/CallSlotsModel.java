/*
 * Groups a date with the call slots for that date, filled by Gson from the annotated keys and
 * passed through Parcels. The nested CallItem list is written and read as a typed list, so each
 * item goes through CallItem's own parcel logic.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallSlotsModel implements Parcelable {

    @SerializedName("date")
    private String date;

    @SerializedName("timeSlots")
    private List<CallItem> timeSlots;

    /**
     * Reads the date and then the list, matching writeToParcel's order. createTypedArrayList
     * rebuilds each entry through CallItem.CREATOR.
     */
    protected CallSlotsModel(Parcel in) {
        date = in.readString();
        timeSlots = in.createTypedArrayList(CallItem.CREATOR);
    }

    public static final Creator<CallSlotsModel> CREATOR = new Creator<CallSlotsModel>() {
        @Override
        public CallSlotsModel createFromParcel(Parcel in) {
            return new CallSlotsModel(in);
        }

        @Override
        public CallSlotsModel[] newArray(int size) {
            return new CallSlotsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        // writeTypedList calls writeToParcel on every CallItem, so every Integer field of every
        // item must be non-null.
        dest.writeTypedList(timeSlots);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<CallItem> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(List<CallItem> timeSlots) {
        this.timeSlots = timeSlots;
    }
}
