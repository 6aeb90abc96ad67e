package com.talvario.sdk.internal.types;

import com.talvario.sdk.tuple.Location;

/**
 * Location snapshot for live tracking, built either from a full Location or from bare coordinates
 * and an epoch. The bare constructor leaves altitude, accuracy, speed and heading null.
 * isLocationLogged is transient and only decides whether toString prints the coordinates or masks
 * them.
 */
public class LiveTrackingLocation {
    private final float lat;
    private final float lon;
    private final Float acc;
    private final Float alt;
    private final Float sp;
    private final Float b;
    private final long epoch;

    private final transient boolean isLocationLogged;

    public LiveTrackingLocation(Location loc, boolean isLocationLogged) {
        // Casting the double coordinates to float keeps only about seven significant digits.
        this.lat = (float) loc.getLat();
        this.lon = (float) loc.getLon();
        // Altitude is cast to float and then boxed, so alt is never null on this path.
        this.alt = (float) loc.getAltitude();
        this.acc = loc.getHorizontalAccuracy();
        this.sp = loc.getSpeed();
        this.b = loc.getHeading();
        this.epoch = loc.getEpoch();

        this.isLocationLogged = isLocationLogged;
    }

    public LiveTrackingLocation(float lat, float lon, long epoch, boolean isLocationLogged) {
        this.lat = lat;
        this.lon = lon;
        this.alt = null;
        this.acc = null;
        this.sp = null;
        this.b = null;
        this.epoch = epoch;

        this.isLocationLogged = isLocationLogged;

    }

    @Override
    public String toString() {
        // When isLocationLogged is false, lat and lon print as "X"; altitude, speed, heading and
        // epoch are still shown.
        return "LiveTrackingLocation{" +
                "lat=" + (isLocationLogged ? lat : "X") +
                ", lon=" + (isLocationLogged ? lon : "X") +
                ", alt=" + alt +
                ", acc=" + acc +
                ", sp=" + sp +
                ", b=" + b +
                ", epoch=" + epoch +
                '}';
    }
}
