package com.talvario.sdk.types;

import java.util.List;

/**
 * The route of a trip the backend has scored, with its events (hard brakes, speeding, ...).
 */
public class MapScoredTrip extends MapTrip {
    public final List<MapWaypoint> waypoints;
    public final List<MapEvent> events;

    public MapScoredTrip(String driveId, List<MapWaypoint> waypoints, BoundingBox boundingBox, List<MapEvent> events) {
        super(driveId, boundingBox);
        this.waypoints = waypoints;
        this.events = events;
    }
}
