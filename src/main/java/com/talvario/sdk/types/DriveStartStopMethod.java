/*
 * Lists what can start or stop a drive, and passes a value through a Parcel as its ordinal.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What started or stopped a drive.
 */
public enum DriveStartStopMethod implements Parcelable {
    AUTOMATIC, MANUAL, TAG, LOW_BATTERY, FORCED, STANDBY, USER_LABEL;

    public static final Creator<DriveStartStopMethod> CREATOR = new Creator<DriveStartStopMethod>() {
        @Override
        public DriveStartStopMethod createFromParcel(Parcel in) {
            // Uses the stored number as an index into values(), so reordering or removing
            // constants changes what each number means, and an out-of-range number throws
            // ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public DriveStartStopMethod[] newArray(int size) {
            return new DriveStartStopMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
