/*
 * Parcelable result of a geofence callback, either an error or a transition. The error constructor
 * leaves names and location null and sets the transition to -1; the transition constructor sets
 * errorCode to -1, the value hasError treats as no error.
 */
package com.talvario.sdk.cms.types;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A geofence transition (names of the fences, enter/exit/dwell code, triggering location), or an
 * error code (-1 when none). Parcelable so it can ride in a broadcast.
 */
public class GeofenceEvent implements Parcelable {
    public final int errorCode;
    public final List<String> geofenceNames;
    public final int transitionType;
    public final Location triggeringLocation;

    public GeofenceEvent(int errorCode) {
        this.errorCode = errorCode;
        this.geofenceNames = null;
        this.transitionType = -1;
        this.triggeringLocation = null;
    }

    public GeofenceEvent(List<String> geofenceNames, int transitionType, Location triggeringLocation) {
        this.errorCode = -1;
        this.geofenceNames = geofenceNames;
        this.transitionType = transitionType;
        this.triggeringLocation = triggeringLocation;
    }

    /**
     * Reads in the exact order writeToParcel writes: errorCode, names, transitionType, location;
     * changing one side alone would misread every later field.
     */
    protected GeofenceEvent(Parcel in) {
        this.errorCode = in.readInt();
        // A list written as null comes back null here, so the null names of an error event survive
        // the round trip.
        ArrayList<String> names = in.createStringArrayList();
        this.geofenceNames = names;
        this.transitionType = in.readInt();
        this.triggeringLocation = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeStringList(geofenceNames);
        dest.writeInt(transitionType);
        dest.writeParcelable(triggeringLocation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeofenceEvent> CREATOR = new Creator<GeofenceEvent>() {
        @Override
        public GeofenceEvent createFromParcel(Parcel in) {
            return new GeofenceEvent(in);
        }

        @Override
        public GeofenceEvent[] newArray(int size) {
            return new GeofenceEvent[size];
        }
    };

    public boolean hasError() {
        // True for any code but -1: GeofenceEvent(1000).hasError() is true, while an event built
        // by the transition constructor always gives false.
        return errorCode != -1;
    }
}
