package com.talvario.sdk.types;

import java.util.List;

/**
 * A trip's route for the map: its points and their bounding box.
 */
public class MapTrip {
    public final String driveId;
    public final List<MapWaypoint> locations;
    public final BoundingBox boundingBox;

    public MapTrip(String driveId, List<MapWaypoint> locations, BoundingBox boundingBox) {
        this.driveId = driveId;
        this.locations = locations;
        this.boundingBox = boundingBox;
    }
}
