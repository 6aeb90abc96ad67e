package com.talvario.sdk.types;

import java.util.Date;

/**
 * One point of a trip's route on the map, with its speeds and how the segment to it is drawn
 * (display codes give the primary and secondary line types).
 */
public class MapWaypoint {
    public final double lat;
    public final double lon;
    public final Date ts;
    public final double avgMovingSpeedKmh;
    public final double maxSpeedKmh;
    public final double speedLimitKmh;
    public final int phoneMotion;
    public final int[] displayCodes;
    public final boolean prepended;
    public MapPrimaryLineType primaryLineType = MapPrimaryLineType.DEFAULT;
    public MapSecondaryLineType secondaryLineType = MapSecondaryLineType.DEFAULT;

    public MapWaypoint(double lat, double lon, Date ts, double avgMovingSpeedKmh, double maxSpeedKmh, double speedLimitKmh,
                       int phoneMotion, int[] displayCodes, boolean prepended) {
        this.lat = lat;
        this.lon = lon;
        this.ts = ts;
        this.avgMovingSpeedKmh = avgMovingSpeedKmh;
        this.maxSpeedKmh = maxSpeedKmh;
        this.speedLimitKmh = speedLimitKmh;
        this.phoneMotion = phoneMotion;
        this.displayCodes = displayCodes;
        this.prepended = prepended;
    }

    public Date getTs() {
        return ts;
    }
}
