/*
 * Enum of location providers that goes into a Parcel as its ordinal. writeToParcel writes
 * ordinal() as an int, and CREATOR reads that int back and indexes values() with it, so FUSED
 * travels as 2.
 */
package com.talvario.sdk.internal.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which provider a location fix came from.
 */
public enum LocationSource implements Parcelable {
    /**
     * The declaration order is the parcel format; reordering or inserting constants changes what
     * an already-written int decodes to.
     */
    GPS, NETLOC, FUSED;

    public static final Creator<LocationSource> CREATOR = new Creator<LocationSource>() {
        @Override
        public LocationSource createFromParcel(Parcel in) {
            // An int outside 0..2 throws ArrayIndexOutOfBoundsException here.
            return values()[in.readInt()];
        }

        @Override
        public LocationSource[] newArray(int size) {
            return new LocationSource[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
