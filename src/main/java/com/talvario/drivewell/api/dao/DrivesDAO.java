package com.talvario.drivewell.api.dao;

import W3.f_2;
import W3.w_2;

import androidx.lifecycle.LiveData;

import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.DriveV1;

import java.util.List;
import java.util.Set;

/**
 * Room data access for stored drives; single-drive reads and deletes are keyed by the drive id
 * string.
 */
public interface DrivesDAO {
    // Create
    void insert(DriveV1 drive);


    // Query
    List<DriveV1> getAllTripsSynchronous();

    f_2 getAllTripsAsFlowable();

    LiveData<DriveV1> getTrip(String driveID);

    public int getNumberOfTrips();

    DriveDetailsNew getDriveDetailsJoined(String driveId);

    // Delete
    void deleteTrip(String driveID);

    /**
     * Removes every drive whose id is in the set in one call.
     */
    public w_2 deleteTrips(Set<String> selectedTripIDs);

}
