/*
 * A server response that carries a list of Vehicle objects and can be passed in a Parcel.
 * writeToParcel writes the list with writeList, and the Parcel constructor reads it back into a
 * fresh ArrayList. The no-argument constructor leaves the list null, so callers must check it
 * before use.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Vehicles extends AppServerResponse implements Parcelable {
    public final List<Vehicle> vehicles;

    public Vehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public Vehicles() {
        vehicles = null;
    }

    /**
     * Used by CREATOR; it must read exactly what writeToParcel writes, which here is one list.
     */
    public Vehicles(Parcel in) {
        vehicles = new ArrayList<>();
        // The list items are resolved with the loader of the Vehicle class when they are
        // unparceled.
        in.readList(vehicles, Vehicle.class.getClassLoader());
    }

    public static final Creator<Vehicles> CREATOR = new Creator<Vehicles>() {
        @Override
        public Vehicles createFromParcel(Parcel in) {
            return new Vehicles(in);
        }

        @Override
        public Vehicles[] newArray(int size) {
            return new Vehicles[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VehicleList [vehicles=" + vehicles + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Vehicle elements are written by Parcel's generic list writer, so they must be types
        // that Parcel can write.
        dest.writeList(vehicles);
    }
}
