/*
 * Holds one map route point. At construction it turns the point's display codes into the primary
 * and secondary line types that the map draws with.
 */
package com.talvario.drivewell.api.pojo;

import com.talvario.sdk.types.MapPrimaryLineType;
import com.talvario.sdk.types.MapSecondaryLineType;

import java.util.Date;

/**
 * A route point of a V1 drive as drawn on the map. The display codes give the line types: the
 * first the primary (speeding) line, 1 to 3 for low to high, -1 for estimated; the second the
 * secondary line, 1 for distracted.
 */
public class MapWayPointV1 {
    public final double lat;
    public final double lon;
    public final Date ts;
    public final double avgMovingSpeedKmh;
    public final double maxSpeedKmh;
    public final double speedLimitKmh;
    public final int phoneMotion;
    /**
     * The array is kept as passed, so changing it later does not change the line types already
     * derived from it.
     */
    public final int[] displayCodes;
    public final boolean prepended;
    public final MapPrimaryLineType primaryLineType;
    public final MapSecondaryLineType secondaryLineType;

    public MapWayPointV1(double lat, double lon, Date ts, double avgMovingSpeedKmh, double maxSpeedKmh, double speedLimitKmh,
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
        // A null or empty code array reads as code 0. Like any code other than -1 to 3, it maps to
        // DEFAULT.
        this.primaryLineType = primaryLineType(displayCodes != null && displayCodes.length > 0 ? displayCodes[0] : 0);
        // Only a second code of exactly 1 gives DISTRACTED; a one-element array or any other value
        // gives DEFAULT. Example: codes {2, 1} give SPEEDING_MEDIUM and DISTRACTED.
        this.secondaryLineType = displayCodes != null && displayCodes.length > 1 && displayCodes[1] == 1
                ? MapSecondaryLineType.DISTRACTED : MapSecondaryLineType.DEFAULT;
    }

    private static MapPrimaryLineType primaryLineType(int code) {
        switch (code) {
            case -1:
                return MapPrimaryLineType.ESTIMATED;
            case 1:
                return MapPrimaryLineType.SPEEDING_LOW;
            case 2:
                return MapPrimaryLineType.SPEEDING_MEDIUM;
            case 3:
                return MapPrimaryLineType.SPEEDING_HIGH;
            default:
                return MapPrimaryLineType.DEFAULT;
        }
    }
}
