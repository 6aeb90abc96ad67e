package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the user says a trip was travelled.
 */
public enum UserTransportationMode implements Parcelable {
    DRIVER, DRIVER_NO_DISTRACTION, PASSENGER, BUS, TRAIN, PLANE, BOAT, BIKE, MOTORCYCLE, FOOT, NOTCAR, OTHER;

    public static final Creator<UserTransportationMode> CREATOR = new Creator<UserTransportationMode>() {
        @Override
        public UserTransportationMode createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public UserTransportationMode[] newArray(int size) {
            return new UserTransportationMode[size];
        }
    };

    /** The mode stored under this code (0 and unknown codes: none). */
    public static UserTransportationMode getUserTransportationMode(int code) {
        return code > 0 && code <= values().length ? values()[code - 1] : null;
    }

    /** The code a mode is stored under; 0 for none. */
    public static int getUserTransportationModeCode(UserTransportationMode mode) {
        return mode == null ? 0 : mode.ordinal() + 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
