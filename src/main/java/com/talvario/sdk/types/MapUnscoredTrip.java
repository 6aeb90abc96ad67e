package com.talvario.sdk.types;

import java.util.List;

/**
 * The route of a trip not yet scored: only where it started and where it is or ended.
 */
public class MapUnscoredTrip extends MapTrip {
    public final List<SimpleLocation> locations;

    public MapUnscoredTrip(String driveId, List<SimpleLocation> locations, BoundingBox boundingBox) {
        super(driveId, boundingBox);
        this.locations = locations;
    }
}
