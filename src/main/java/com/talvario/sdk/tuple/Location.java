package com.talvario.sdk.tuple;

import android.location.LocationManager;

/**
 * A location fix as the SDK records and uploads it: position, accuracy, speed, heading and the
 * provider it came from ("GPS" for satellite fixes, "NETLOC" otherwise).
 */
public class Location {
    private double lat;
    private double lon;
    private double altitude;
    private Float horizontalAccuracy;
    private Float speed;
    private Float heading;
    private long epoch;
    private String source;

    public Location() {
    }

    public Location(android.location.Location l) {
        this.lat = l.getLatitude();
        this.lon = l.getLongitude();
        this.altitude = l.getAltitude();
        this.horizontalAccuracy = l.hasAccuracy() ? l.getAccuracy() : null;
        this.speed = l.hasSpeed() ? l.getSpeed() : null;
        this.heading = l.hasBearing() ? l.getBearing() : null;
        this.epoch = l.getTime();
        this.source = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? "GPS" : "NETLOC";
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getAltitude() {
        return altitude;
    }

    public Float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public Float getSpeed() {
        return speed;
    }

    public Float getHeading() {
        return heading;
    }

    public long getEpoch() {
        return epoch;
    }

    /** The fix time, ms since the epoch (same as getEpoch). */
    public long getTs() {
        return getEpoch();
    }

    public String getSource() {
        return source;
    }

    public boolean isGPS() {
        return source == null || "GPS".equals(source);
    }

    @Override
    public String toString() {
        return "Location{epoch=" + epoch + ", source=" + source + ", acc=" + horizontalAccuracy + "}";
    }
}
