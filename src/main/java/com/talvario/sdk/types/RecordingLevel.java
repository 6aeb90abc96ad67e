/*
 * Recording level that crosses process and intent boundaries as a Parcelable: it writes its
 * ordinal, and createFromParcel reads that int back as an index into values().
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Trip recording level: HIGH while a drive is recorded, LOW otherwise.
 */
public enum RecordingLevel implements Parcelable {
    /**
     * Both parcel sides rely on this order, with HIGH as 0 and LOW as 1.
     */
    HIGH, LOW;

    public static final Creator<RecordingLevel> CREATOR = new Creator<RecordingLevel>() {
        @Override
        public RecordingLevel createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public RecordingLevel[] newArray(int size) {
            return new RecordingLevel[size];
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
