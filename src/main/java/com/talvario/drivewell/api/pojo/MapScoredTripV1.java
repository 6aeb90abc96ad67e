package com.talvario.drivewell.api.pojo;

import com.talvario.sdk.types.BoundingBox;

import java.util.ArrayList;
import java.util.List;

/**
 * A scored V1 drive prepared for the map: its bounding box, its route points and its events.
 */
public class MapScoredTripV1 {
    public final BoundingBox boundingBox;
    private final DriveDetailsNew mDriveDetails;
    private List<MapWayPointV1> mMapWayPoints;

    public MapScoredTripV1(BoundingBox boundingBox, DriveDetailsNew driveDetails) {
        this.boundingBox = boundingBox;
        this.mDriveDetails = driveDetails;
    }

    /**
     * The drive's waypoints as map route points, in stored order.
     */
    public synchronized List<MapWayPointV1> getMapEventsList() {
        if (mMapWayPoints == null) {
            mMapWayPoints = new ArrayList<>();
            if (mDriveDetails != null && mDriveDetails.wayPointsV1List != null) {
                for (WaypointV1 waypoint : mDriveDetails.wayPointsV1List) {
                    mMapWayPoints.add(waypoint.toLegacy());
                }
            }
        }
        return mMapWayPoints;
    }

    public List<EventV1> getEventsList() {
        return mDriveDetails == null ? null : mDriveDetails.eventsList;
    }
}
