/*
 * Room data access for waypoint rows, which the id column groups by drive: insert one or a list,
 * delete by one drive id or many, and read every waypoint of one drive.
 */
package com.talvario.drivewell.api.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvario.drivewell.api.pojo.WaypointV1;

import java.util.List;
import java.util.Set;

/**
 * Room DAO for way_points_table; the id column holds the drive id.
 */
@Dao
public interface WayPointsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addWayPoint(WaypointV1 waypoint);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addListWayPoint(List<WaypointV1> wayPoint);

    @Query("DELETE FROM way_points_table WHERE id = :id")
    void deleteWayPointsFor(String id);

    @Query("DELETE FROM way_points_table WHERE id IN (:trips)")
    void deleteMultipleWayPoints(Set<String> trips);

    /**
     * Room returns an empty list, not null, when the drive has no waypoints.
     */
    @Query("SELECT * FROM way_points_table WHERE id = :id")
    List<WaypointV1> getWayPointsFor(String id);
}
