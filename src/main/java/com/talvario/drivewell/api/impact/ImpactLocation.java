/*
 * Holds the position recorded with an impact. Gson maps it from short JSON keys, and it travels
 * inside Impact's parcel as a nested Parcelable. Only latitude and longitude have getters; the
 * timestamp, altitude, accuracy and heading travel with the object unchanged. Every reading is a
 * single-precision float, so JSON numbers are narrowed to float on deserialization.
 */
package com.talvario.drivewell.api.impact;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ImpactLocation implements Parcelable {

    @SerializedName("datetime")
    private String dateTime;

    @SerializedName("lat")
    private float latitude;

    @SerializedName("lon")
    private float longitude;

    @SerializedName("alt")
    private float altitude;

    @SerializedName("accy")
    private float accuracy;

    @SerializedName("hdg")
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
     * Must read the six fields in the same order writeToParcel writes them: the timestamp string
     * first, then the five floats.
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

    /**
     * Lets Android rebuild instances from a parcel. Impact's reader reaches it through the class
     * loader it passes to readParcelable.
     */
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
