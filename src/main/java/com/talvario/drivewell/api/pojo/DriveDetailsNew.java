package com.talvario.drivewell.api.pojo;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A stored drive joined with its events and its waypoints.
 */
public class DriveDetailsNew {
    @Embedded
    public DriveV1 driveV1;

    @Relation(parentColumn = "id", entityColumn = "id")
    public List<EventV1> eventsList;

    @Relation(parentColumn = "id", entityColumn = "id")
    public List<WaypointV1> wayPointsV1List;
}
