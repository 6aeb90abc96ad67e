/*
 * A trip list entry whose public fields are read and set directly, and which moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same
 * fields, in the same order and with the same types. The time zone, the positions and the state
 * may be null, so they travel as null-capable strings or parcelables, and getDurationMillis guards
 * against null values in the same way.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

/**
 * A trip as listed: its id, where it is in processing, when and where it started and ended, and
 * its distance.
 */
public class TripSummary implements Parcelable {
    public String driveId;
    public long processingSequence;
    public boolean hide;
    public TimeZone tz;
    public DateTimePosition start;
    public DateTimePosition end;
    public float distanceMapmatchedKm;
    public TripState tripState;
    public String tagMacAddress;

    public TripSummary() {
    }

    public TripSummary(String driveId, long processingSequence, boolean hide, TimeZone tz, DateTimePosition start,
                       DateTimePosition end, float distanceMapmatchedKm, TripState tripState, String tagMacAddress) {
        this.driveId = driveId;
        this.processingSequence = processingSequence;
        this.hide = hide;
        this.tz = tz;
        this.start = start;
        this.end = end;
        this.distanceMapmatchedKm = distanceMapmatchedKm;
        this.tripState = tripState;
        this.tagMacAddress = tagMacAddress;
    }

    /** The trip's duration in milliseconds (end time minus start time); 0 when either end is unknown. */
    public long getDurationMillis() {
        // Any missing position or timestamp yields 0 instead of a partial difference.
        if (start == null || end == null || start.ts == null || end.ts == null) {
            return 0L;
        }
        // For example, a start at 10:00:00 and an end at 10:25:30 give 1,530,000 ms.
        return end.ts.getTime() - start.ts.getTime();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later read.
     */
    public TripSummary(Parcel reader) {
        driveId = reader.readString();
        processingSequence = reader.readLong();
        hide = reader.readInt() == 1;
        String tzId = reader.readString();
        // The zone travels as its id, and the null id written for a null tz restores null.
        tz = tzId == null ? null : TimeZone.getTimeZone(tzId);
        start = reader.readParcelable(DateTimePosition.class.getClassLoader());
        end = reader.readParcelable(DateTimePosition.class.getClassLoader());
        distanceMapmatchedKm = reader.readFloat();
        // readParcelable restores the TripState through its CREATOR, found with TripState's class
        // loader.
        tripState = reader.readParcelable(TripState.class.getClassLoader());
        tagMacAddress = reader.readString();
    }

    public String getDriveId() {
        return driveId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(driveId);
        parcel.writeLong(processingSequence);
        // hide travels as 1 or 0, which matches the == 1 test in the Parcel constructor.
        parcel.writeInt(hide ? 1 : 0);
        parcel.writeString(tz == null ? null : tz.getID());
        parcel.writeParcelable(start, flags);
        parcel.writeParcelable(end, flags);
        parcel.writeFloat(distanceMapmatchedKm);
        parcel.writeParcelable(tripState, flags);
        parcel.writeString(tagMacAddress);
    }

    public static final Creator<TripSummary> CREATOR = new Creator<TripSummary>() {
        @Override
        public TripSummary createFromParcel(Parcel in) {
            return new TripSummary(in);
        }

        @Override
        public TripSummary[] newArray(int size) {
            return new TripSummary[size];
        }
    };
}
