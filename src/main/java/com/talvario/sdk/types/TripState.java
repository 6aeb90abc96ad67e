/*
 * Trip lifecycle state that is parcelled as its ordinal and restored by indexing values();
 * TripSummary writes and reads it this way.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a trip is in its life: being recorded, waiting for upload, or complete.
 */
public enum TripState implements Parcelable {
    /**
     * Ordinals run from RECORDING at 0 to ERROR at 4. Both parcel sides must see this same order,
     * because reordering changes what an already written int decodes to.
     */
    RECORDING, WAITING_FOR_UPLOAD, WAITING_FOR_RESULTS, COMPLETE, ERROR;

    public static final Creator<TripState> CREATOR = new Creator<TripState>() {
        @Override
        public TripState createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public TripState[] newArray(int size) {
            return new TripState[size];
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
