package com.talvario.sdk.types;

/**
 * The smallest latitude/longitude box holding a trip's route.
 */
public class BoundingBox {
    public double minLat;
    public double minLon;
    public double maxLat;
    public double maxLon;

    public BoundingBox(double minLat, double minLon, double maxLat, double maxLon) {
        this.minLat = minLat;
        this.minLon = minLon;
        this.maxLat = maxLat;
        this.maxLon = maxLon;
    }

    /** The same box from float coordinates. */
    public BoundingBox(float minLat, float minLon, float maxLat, float maxLon) {
        this((double) minLat, (double) minLon, (double) maxLat, (double) maxLon);
    }
}
