/*
 * A vehicle record with twenty public fields that moves between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order. The Parcel constructor reads
 * them back in that same order by passing each read straight into the full constructor, so both
 * lists must always change together. Dates are reduced to epoch milliseconds, with 0 standing for
 * null. Booleans become 1 or 0, and the vehicle type becomes an int code.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One of the user's vehicles as the backend keeps it: identity, registration details, drivers,
 * policy, the linked tag and the dates that bound its recording.
 */
public class Vehicle implements Parcelable {
    public long shortVehicleId;
    public String vehicleId;
    public String registration;
    public String vin;
    public String make;
    public String model;
    public String nickname;
    public float powerRatio;
    public VehicleType vehicleType;
    public boolean allowAllDrivers;
    public long primaryDriverShortUserId;
    public int iconId;
    public String policyNumber;
    public String groupId;
    public String tagMacAddress;
    public Date tagLinkDate;
    public boolean tagIsActive;
    public Date effectiveDate;
    public Date expirationDate;
    public Date startRecordingDate;

    public Vehicle(long shortVehicleId, String vehicleId, String registration, String vin, String make, String model,
                   String nickname, float powerRatio, VehicleType vehicleType, boolean allowAllDrivers,
                   long primaryDriverShortUserId, int iconId, String policyNumber, String groupId, String tagMacAddress,
                   Date tagLinkDate, boolean tagIsActive, Date effectiveDate, Date expirationDate, Date startRecordingDate) {
        this.shortVehicleId = shortVehicleId;
        this.vehicleId = vehicleId;
        this.registration = registration;
        this.vin = vin;
        this.make = make;
        this.model = model;
        this.nickname = nickname;
        this.powerRatio = powerRatio;
        this.vehicleType = vehicleType;
        this.allowAllDrivers = allowAllDrivers;
        this.primaryDriverShortUserId = primaryDriverShortUserId;
        this.iconId = iconId;
        this.policyNumber = policyNumber;
        this.groupId = groupId;
        this.tagMacAddress = tagMacAddress;
        this.tagLinkDate = tagLinkDate;
        this.tagIsActive = tagIsActive;
        this.effectiveDate = effectiveDate;
        this.expirationDate = expirationDate;
        this.startRecordingDate = startRecordingDate;
    }

    /**
     * Reverses writeDate. A 0 becomes null and any other value becomes a Date at that epoch
     * millisecond, so a real Date at exactly 0 ms also reads back as null.
     */
    private static Date readDate(Parcel in) {
        long t = in.readLong();
        return t == 0 ? null : new Date(t);
    }

    /**
     * A null date is written as 0, so each date slot is always one long wide.
     */
    private static void writeDate(Parcel out, Date d) {
        out.writeLong(d == null ? 0 : d.getTime());
    }

    /**
     * Java evaluates these arguments left to right, so the reads run in the same order in which
     * writeToParcel writes the fields.
     */
    protected Vehicle(Parcel in) {
        this(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readFloat(), VehicleType.getVehicleType(in.readInt()), in.readInt() == 1, in.readLong(),
                in.readInt(), in.readString(), in.readString(), in.readString(), readDate(in), in.readInt() == 1,
                readDate(in), readDate(in), readDate(in));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(shortVehicleId);
        out.writeString(vehicleId);
        out.writeString(registration);
        out.writeString(vin);
        out.writeString(make);
        out.writeString(model);
        out.writeString(nickname);
        out.writeFloat(powerRatio);
        // The enum goes out as the int from VehicleType.getVehicleTypeCode, and the Parcel
        // constructor turns that int back with VehicleType.getVehicleType.
        out.writeInt(VehicleType.getVehicleTypeCode(vehicleType));
        // Booleans go out as 1 or 0 and are restored by comparing the int with 1.
        out.writeInt(allowAllDrivers ? 1 : 0);
        out.writeLong(primaryDriverShortUserId);
        out.writeInt(iconId);
        out.writeString(policyNumber);
        out.writeString(groupId);
        out.writeString(tagMacAddress);
        // tagLinkDate sits between tagMacAddress and tagIsActive, both here and in the Parcel
        // constructor's argument list.
        writeDate(out, tagLinkDate);
        out.writeInt(tagIsActive ? 1 : 0);
        writeDate(out, effectiveDate);
        writeDate(out, expirationDate);
        writeDate(out, startRecordingDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    @Override
    public String toString() {
        // Shows only the short id, nickname and tag, not the registration, VIN or policy details.
        return "Vehicle{shortVehicleId=" + shortVehicleId + ", nickname=" + nickname + ", tag=" + tagMacAddress + "}";
    }
}
