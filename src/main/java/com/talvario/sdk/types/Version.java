/*
 * Holds a four-part version, major, minor, beta and appId, each stored as a short, with value
 * equality and Parcel support. Parcel writing and reading must use the same order, major, minor,
 * beta, appId, each stored as an int. The fields are public and mutable, so changing one after a
 * Version has gone into a hash-based collection breaks lookup.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Version implements Parcelable {
    public short major;
    public short minor;
    public short beta;
    public short appId;

    public Version(short major, short minor, short beta, short appId) {
        this.major = major;
        this.minor = minor;
        this.beta = beta;
        this.appId = appId;
    }

    /**
     * Copies the four fields from another Version; a null argument throws NullPointerException.
     */
    public Version(Version version) {
        this.major = version.major;
        this.minor = version.minor;
        this.beta = version.beta;
        this.appId = version.appId;
    }

    private Version(Parcel parcel) {
        // Each int is cast back to short; the values came from shorts, so the round trip is exact.
        this.major = (short) parcel.readInt();
        this.minor = (short) parcel.readInt();
        this.beta = (short) parcel.readInt();
        this.appId = (short) parcel.readInt();
    }

    /**
     * Returns the same static CREATOR, for callers that want it through a method.
     */
    public static Parcelable.Creator<Version> getCreator() {
        return CREATOR;
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matches on the exact runtime class, so a subclass instance never equals a plain Version
        // even with the same four numbers.
        if (o == null || getClass() != o.getClass()) return false;
        Version version = (Version) o;
        return major == version.major &&
                minor == version.minor &&
                beta == version.beta &&
                appId == version.appId;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal versions share a hash code.
        return Objects.hash(major, minor, beta, appId);
    }

    @Override
    public String toString() {
        return "Version [major=" + major + ", minor=" + minor + ", beta=" + beta +
                ", appid=" + appId + "]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.beta);
        parcel.writeInt(this.appId);
    }
}
