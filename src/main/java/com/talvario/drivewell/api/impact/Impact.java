/*
 * Holds one impact record that Gson maps from JSON, and lets Android pass it between components as
 * a Parcelable. Equality and hashing use the id alone, so two records with the same id but
 * different details count as one impact in sets and maps. The timestamp stays a raw string and is
 * parsed only on request, and ImpactComparator relies on that parse for ordering.
 */
package com.talvario.drivewell.api.impact;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.joda.time.DateTime;

public class Impact implements Parcelable {

    @SerializedName("id")
    private long id;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("intensity")
    private int intensity;

    @SerializedName("crash_datetime")
    private String dateTime;

    @SerializedName("crash_location")
    private ImpactLocation location;

    /**
     * Boxed so the JSON can leave it unset; parceling keeps null as a distinct third state.
     */
    @SerializedName("cmt_verified")
    private Boolean verified;

    @SerializedName("cmt_verified_datetime")
    private String verifiedDateTime;

    @SerializedName("device_id")
    private String deviceId;

    public Impact(long id, long userId, int intensity, String dateTime, ImpactLocation location, Boolean verified, String verifiedDateTime, String deviceId) {
        this.id = id;
        this.userId = userId;
        this.intensity = intensity;
        this.dateTime = dateTime;
        this.location = location;
        this.verified = verified;
        this.verifiedDateTime = verifiedDateTime;
        this.deviceId = deviceId;
    }

    public long getId() { return id; }
    public int getIntensity() { return intensity; }
    public String getDateTime() { return dateTime; }
    public ImpactLocation getLocation() { return location; }
    public Boolean getVerified() { return verified; }
    public String getDeviceId() { return deviceId; }

    /**
     * Parses the raw string on every call. Any failure, including an unset or malformed string,
     * yields null instead of throwing, so callers must handle null.
     */
    public DateTime getTimeStampAsDateTime() {
        try {
            return DateTime.parse(dateTime);
        } catch(Exception ex) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Impact impact = (Impact) o;
        return id == impact.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other scrambles every field after the change.
     */
    public Impact(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        intensity = in.readInt();
        dateTime = in.readString();
        location = in.readParcelable(ImpactLocation.class.getClassLoader());
        byte tmpVerified = in.readByte();
        // Byte 0 restores null and 1 restores true. Any other value restores false, and
        // writeToParcel writes 2 for false.
        verified = tmpVerified == 0 ? null : tmpVerified == 1;
        verifiedDateTime = in.readString();
        deviceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeInt(intensity);
        dest.writeString(dateTime);
        // Written as a nested Parcelable, which is why the reader above passes ImpactLocation's
        // class loader.
        dest.writeParcelable(location, flags);
        dest.writeByte((byte) (verified == null ? 0 : verified ? 1 : 2));
        dest.writeString(verifiedDateTime);
        dest.writeString(deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Impact> CREATOR = new Creator<Impact>() {
        @Override
        public Impact createFromParcel(Parcel in) {
            return new Impact(in);
        }

        @Override
        public Impact[] newArray(int size) {
            return new Impact[size];
        }
    };
}
