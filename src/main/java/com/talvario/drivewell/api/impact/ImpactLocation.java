package com.talvario.drivewell.api.impact;

import A3.b_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Location captured with an impact, with its own time, position, accuracy and heading; parcelable
 * so it can travel inside an Impact.
 */
public class ImpactLocation implements Parcelable {

    @b_2("datetime")
    private String dateTime;

    @b_2("lat")
    private float latitude;

    @b_2("lon")
    private float longitude;

    @b_2("alt")
    private float altitude;

    @b_2("accy")
    private float accuracy;

    @b_2("hdg")
    private float heading;

    public ImpactLocation(String dateTime, float latitude, float longitude, float altitude, float accuracy, float heading) {
        this.dateTime = dateTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.heading = heading;
    }

    public float getLatitude() { return latitude; }
    public float getLongitude() { return longitude; }

    /**
     * Must read the string and the five floats in the same order writeToParcel writes them, or
     * every later field gets the wrong value.
     */
    public ImpactLocation(Parcel in) {
        dateTime = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        altitude = in.readFloat();
        accuracy = in.readFloat();
        heading = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateTime);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeFloat(altitude);
        dest.writeFloat(accuracy);
        dest.writeFloat(heading);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImpactLocation> CREATOR = new Creator<ImpactLocation>() {
        @Override
        public ImpactLocation createFromParcel(Parcel in) {
            return new ImpactLocation(in);
        }

        @Override
        public ImpactLocation[] newArray(int size) {
            return new ImpactLocation[size];
        }
    };


}
