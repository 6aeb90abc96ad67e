package com.talvario.sdk.types;

import java.util.List;

/**
 * The route of a trip not yet scored: only where it started and where it is or ended.
 */
public class MapUnscoredTrip extends MapTrip {
    public MapUnscoredTrip(String driveId, List<MapWaypoint> locations, BoundingBox boundingBox) {
        super(driveId, locations, boundingBox);
    }
}
