/*
 * Carries the time, coordinates and place names of a trip's start or end, and moves them between
 * Android components as a Parcelable whose write and read orders must match field for field.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Where and when a trip started or ended, with the place's name parts when geocoded.
 */
public class DateTimePosition implements Parcelable {
    public Date ts;
    public double lat;
    public double lon;
    public String locality;
    public String adminArea;
    public String countryCode;

    public DateTimePosition() {
    }

    public DateTimePosition(Date ts, double lat, double lon, String locality, String adminArea, String countryCode) {
        this.ts = ts;
        this.lat = lat;
        this.lon = lon;
        this.locality = locality;
        this.adminArea = adminArea;
        this.countryCode = countryCode;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * would shift every later field.
     */
    protected DateTimePosition(Parcel in) {
        long time = in.readLong();
        // Long.MIN_VALUE is the marker writeToParcel uses for a null ts, so a null time survives
        // the round trip, but a real Date at that exact instant would also come back as null.
        ts = time == Long.MIN_VALUE ? null : new Date(time);
        lat = in.readDouble();
        lon = in.readDouble();
        locality = in.readString();
        adminArea = in.readString();
        countryCode = in.readString();
    }

    public String getLocality() {
        return locality;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Android uses this field to rebuild instances from a Parcel, so it must stay public static
     * and be named CREATOR.
     */
    public static final Creator<DateTimePosition> CREATOR = new Creator<DateTimePosition>() {
        @Override
        public DateTimePosition createFromParcel(Parcel in) {
            return new DateTimePosition(in);
        }

        @Override
        public DateTimePosition[] newArray(int size) {
            return new DateTimePosition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ts == null ? Long.MIN_VALUE : ts.getTime());
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(locality);
        dest.writeString(adminArea);
        dest.writeString(countryCode);
    }
}
