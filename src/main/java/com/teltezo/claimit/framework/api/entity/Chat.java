package com.teltezo.claimit.framework.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents Chat(si) mask.
 */
public class Chat implements Parcelable {
    /** The it helpdesk. */
    private final boolean itHelpDesk;
    /** The study coordinator. */
    private final boolean studyCoordinator;
    /** The external site. */
    private final boolean externalSite;

    /**
     * Instantiates a new chat.
     *
     * @param in the in
     */
    public Chat(Parcel in) {
        // Reads the three flags in the same order writeToParcel writes them. Changing the order on
        // one side without the other swaps the flags. Any nonzero byte reads as true.
        itHelpDesk = in.readByte() != 0;
        studyCoordinator = in.readByte() != 0;
        externalSite = in.readByte() != 0;
    }

    /**
     * creator of parcelable
     */
    public static final Creator<Chat> CREATOR = new Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel in) {
            // Parcel-only path. The constructor reads exactly three bytes and nothing else.
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    /**
     * getter itHelpDesk
     * @return boolean
     */
    public boolean isItHelpDesk() {
        return itHelpDesk;
    }

    /**
     * getter studyCoordinator
     * @return boolean
     */
    public boolean isStudyCoordinator() {
        return studyCoordinator;
    }
    /**
     * getter externalSite
     * @return boolean
     */
    public boolean isExternalSite() {
        return externalSite;
    }

    /* (non-Javadoc)
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return "ClassPojo [itHelpDesk = " + itHelpDesk
                + ", studyCoordinator = " + studyCoordinator
                + ", externalSite = " + externalSite + "]";
    }

    /**
     * describeContents
     */
    public int describeContents() {
        // Zero because the parcel holds only plain bytes and no file descriptors.
        return 0;
    }

    /**
     * writeToParcel
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is one byte, 1 or 0, and the order must match the constructor.
        dest.writeByte((byte) (itHelpDesk ? 1 : 0));
        dest.writeByte((byte) (studyCoordinator ? 1 : 0));
        dest.writeByte((byte) (externalSite ? 1 : 0));
    }
}
