package com.talvario.sdk.types;

/**
 * A trip's map data: its id and the bounding box of its points.
 */
public class MapTrip {
    public final String driveId;
    public final BoundingBox boundingBox;

    public MapTrip(String driveId, BoundingBox boundingBox) {
        this.driveId = driveId;
        this.boundingBox = boundingBox;
    }
}
