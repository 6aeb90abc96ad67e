/*
 * Declares the data-access contract for stored drives: insert one DriveV1, read all drives as a
 * blocking list or as a Flowable stream, observe one drive as LiveData, count drives, fetch joined
 * details by id, and delete one drive or a set of drives.
 */
package com.talvario.drivewell.api.dao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import androidx.lifecycle.LiveData;

import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.DriveV1;

import java.util.List;
import java.util.Set;

public interface DrivesDAO {
    // Create
    void insert(DriveV1 drive);


    // Query
    List<DriveV1> getAllTripsSynchronous();

    Flowable<List<DriveV1>> getAllTripsAsFlowable();

    LiveData<DriveV1> getTrip(String driveID);

    public int getNumberOfTrips();

    DriveDetailsNew getDriveDetailsJoined(String driveId);

    // Delete
    void deleteTrip(String driveID);

    public Single<Integer> deleteTrips(Set<String> selectedTripIDs);

}
