/*
 * Carries one appointment time slot, made up of start and end times, a min string, a selected flag
 * and a meta call id, and passes it between Android components as a Parcelable. writeToParcel and
 * readIn must keep the same order: start, end, min, the call id, then the flag as one byte.
 * CREATOR makes an empty instance and fills it through readIn.
 */
package com.teltezo.claimit.framework.api.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentTimeSlot implements Parcelable{
    private String startTime;
    private String endTime;
    private String min;
    private boolean selected;
    private String meta_call_id;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two readString calls
     * would give no error and would only put one string into the other's field.
     */
    private void readIn(Parcel in){
        startTime = in.readString();
        endTime = in.readString();
        min = in.readString();
        meta_call_id = in.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 written for selected.
        selected = in.readByte() != 0;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMin() {
        return min;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMetaCallId() {
        return meta_call_id;
    }

    public void setMetaCallId(String meta_call_id) {
        this.meta_call_id = meta_call_id;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parceled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(min);
        dest.writeString(meta_call_id);
        // The boolean is sent as a single byte, 1 for true and 0 for false, because it is read
        // back with readByte.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Parcelable.Creator<AppointmentTimeSlot> CREATOR = new Parcelable.Creator<AppointmentTimeSlot>() {

        @Override
        public AppointmentTimeSlot createFromParcel(Parcel source) {
            // The instance starts empty, so every field comes only from readIn.
            AppointmentTimeSlot appointmentTimeSlot = new AppointmentTimeSlot();
            appointmentTimeSlot.readIn(source);
            return appointmentTimeSlot;
        }

        @Override
        public AppointmentTimeSlot[] newArray(int size) {
            return new AppointmentTimeSlot[size];
        }
    };
}
