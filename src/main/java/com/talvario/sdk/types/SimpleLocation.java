/*
 * Immutable location fix with latitude, longitude, altitude, a timestamp and the LocationSource
 * that produced it, which can be passed between components as a Parcelable. Copies are made with
 * the copy constructor, because clone always throws. checkIntegrity rejects fixes that look unset,
 * and distanceTo measures the distance between two fixes using Android's Location utilities.
 */
package com.talvario.sdk.types;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.internal.types.LocationSource;

public class SimpleLocation implements Parcelable {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final LocationSource source;
    private final long timestamp;

    public SimpleLocation(long timestamp, double latitude, double longitude, double altitude, LocationSource source) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.source = source;
        this.timestamp = timestamp;
    }

    /**
     * Always throws, so callers must use the copy constructor to duplicate a location; being
     * final, subclasses cannot enable cloning.
     */
    @Override
    public final SimpleLocation clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /** cloning constructor */
    public SimpleLocation(SimpleLocation loc) {
        // All fields are copied directly; source is shared by reference, not duplicated.
        this.latitude = loc.latitude;
        this.longitude = loc.longitude;
        this.altitude = loc.altitude;
        this.source = loc.source;
        this.timestamp = loc.timestamp;
    }


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** return altitude in meters */
    public double getAltitude() { return altitude; }

    /**
     * A fix fails if latitude, longitude and altitude are all exactly 0, if the timestamp is 0, or
     * if it has no source. A fix at 0,0 with altitude 12 still passes, because all three values
     * must be zero to reject it.
     */
    public boolean checkIntegrity() {
        if ((getLatitude() == 0) && (getLongitude() == 0) && (getAltitude() == 0))
            return false;
        if (getTimestamp() == 0)
            return false;
        if (getSource() == null)
            return false;
        return true;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Uses Location.distanceBetween, which writes the distance in meters into the first slot of
     * the array; altitude is ignored, so two fixes differing only in altitude are 0 apart.
     */
    public float distanceTo(SimpleLocation other) {
        float results[] = new float[1];
        Location.distanceBetween(this.latitude, this.longitude, other.latitude, other.longitude, results);
        return results[0];
    }

    public LocationSource getSource() {
        return source;
    }

    /**
     * Reads in the exact order writeToParcel writes: three doubles, then the timestamp, then the
     * source.
     */
    private SimpleLocation(Parcel p) {
        latitude = p.readDouble();
        longitude = p.readDouble();
        altitude = p.readDouble();
        timestamp = p.readLong();
        source = p.readParcelable(LocationSource.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // The order here must match the private parcel constructor, which reads the same values
        // back in this sequence.
        p.writeDouble(latitude);
        p.writeDouble(longitude);
        p.writeDouble(altitude);
        p.writeLong(timestamp);
        p.writeParcelable(source, flags);
    }

    public static final Parcelable.Creator<SimpleLocation> CREATOR
        = new Parcelable.Creator<SimpleLocation>() {

            @Override
            public SimpleLocation createFromParcel(Parcel p) {
               return new SimpleLocation(p);
            }

            @Override
            public SimpleLocation[] newArray(int size) {
               return new SimpleLocation[size];
            }
    };
}
