/*
 * Enumerates the two vehicle kinds and maps them to JSON names, integer codes and Parcel form.
 * Gson writes the upper-case name and also reads the lower-case and capitalised spellings. The
 * integer codes and the Parcel form both happen to use 0 for CAR and 1 for MOTORCYCLE, but through
 * separate paths: a switch and the ordinal.
 */
package com.talvario.sdk.types;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.CLog;

public enum VehicleType implements Parcelable {

    @SerializedName(value = "CAR", alternate = {"car", "Car"})
    CAR,

    @SerializedName(value = "MOTORCYCLE", alternate = {"motorcycle", "Motorcycle"})
    MOTORCYCLE;

    private static final String TAG = "VehicleType";

    public static final Creator<VehicleType> CREATOR = new Creator<VehicleType>() {
        @Override
        public VehicleType createFromParcel(Parcel in) {
            // The Parcel holds the ordinal, so reordering the constants changes how stored parcels
            // are read, and an int outside 0..1 throws ArrayIndexOutOfBoundsException.
            return VehicleType.values()[in.readInt()];
        }

        @Override
        public VehicleType[] newArray(int size) {
            return new VehicleType[size];
        }
    };

    public static VehicleType getVehicleType(int vehicleTypeCode) {

        // Unknown codes do not throw: code 7, for example, logs a warning and yields CAR.
        switch (vehicleTypeCode) {
            case 0:
                return CAR;
            case 1:
                return MOTORCYCLE;
            default:
                CLog.w(TAG, "Unexpected Vehicle code type " + vehicleTypeCode);
                return CAR;
        }
    }

    public static int getVehicleTypeCode(VehicleType type) {
        // A null type maps to code 0, the same code as CAR.
        if(type == null) return 0;
        switch (type) {
            case CAR:
                return 0;
            case MOTORCYCLE:
                return 1;
            default:
                CLog.w(TAG, "Unexpected Vehicle type " + type);
                return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.ordinal());
    }
}
