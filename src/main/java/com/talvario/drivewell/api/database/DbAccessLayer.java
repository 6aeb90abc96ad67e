package com.talvario.drivewell.api.database;

import io.reactivex.Flowable;

import android.annotation.SuppressLint;
import android.app.Application;

import com.talvario.drivewell.api.dao.DrivesDAO;
import com.talvario.drivewell.api.dao.EventsDAO;
import com.talvario.drivewell.api.dao.GeoCodeDAO;
import com.talvario.drivewell.api.dao.WayPointsDAO;
import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.DriveV1;
import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.api.pojo.ReverseGeoCodes;
import com.talvario.drivewell.api.pojo.WaypointV1;
import com.talvario.sdk.CLog;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.List;
import java.util.Set;

/**
 * Layer between the repository and the Room DAOs for drives, events, waypoints
 * and reverse geocoded data.
 */
public class DbAccessLayer {
    public static final String TAG = "DbAccessLayer";
    private final DrivesDAO mDrivesDataAccessObject;
    private final EventsDAO mEventsAccessObject;
    private final WayPointsDAO mWayPointsAccessObject;
    private final GeoCodeDAO mReverseGeoCodedData;


    /**
     * All four DAOs come from the single TripsDb instance returned by getDatabase.
     */
    public DbAccessLayer(Application app) {
        TripsDb mDb = TripsDb.getDatabase(app);
        mDrivesDataAccessObject = mDb.drivesDao();
        mEventsAccessObject = mDb.eventsDao();
        mWayPointsAccessObject = mDb.wayPointsDao();
        mReverseGeoCodedData = mDb.geoCodeDao();
    }

    /**
     * Gets all drives synchronously.
     *
     * @return List of driveV1
     */
    public List<DriveV1> getAllTripsSynchronous() {
        return mDrivesDataAccessObject.getAllTripsSynchronous();
    }

    /**
     * Deletes the drive data for the given driveId asynchronously.
     *
     * @param driveId drive id to be removed from DB.
     */
    public void deleteSingleDrive(String driveId) {
        // Runs on the write executor, so the call returns before the row is gone. Only the drive
        // row is removed; events and waypoints are not.
        TripsDb.databaseWriteExecutor.execute(() -> doDeleteSingleDrive(driveId));
    }

    private void doDeleteSingleDrive(String driveId) {
        mDrivesDataAccessObject.deleteTrip(driveId);
    }

    private void doDeleteEventForDrive(String driveId) {
        mEventsAccessObject.deleteEventsFor(driveId);
    }

    private void doDeleteWayPointForDrive(String driveId) {
        mWayPointsAccessObject.deleteWayPointsFor(driveId);
    }

    /**
     * Delete multiple trips together with their waypoints and events.
     *
     * @param driveIds ids that need to be removed
     */
    @SuppressLint("CheckResult")
    public void deleteMultipleTrips(Set<String> driveIds) {
        // Null and empty sets return early. An empty set would otherwise build an "in ()" clause
        // in the DAOs.
        if (driveIds == null) {
            CLog.e(TAG, "Drive Set Null, backing off!");
            return;
        }
        if (driveIds.isEmpty()) {
            CLog.i(TAG, "No drives to delete. Drive Set empty");
            return;
        }
        // Drive deletion runs through a Single whose result is only logged. The waypoint and event
        // deletes below run synchronously on the calling thread and do not wait for it, so a
        // failed drive delete still removes waypoints and events.
        mDrivesDataAccessObject.deleteTrips(driveIds)
                .subscribe(new ConsumerSingleObserver<Integer>(deletedDrivesCount -> logDeleteMultipleTripsResult(driveIds, deletedDrivesCount),
                        DbAccessLayer::logDeleteMultipleTripsError));
        mWayPointsAccessObject.deleteMultipleWayPoints(driveIds);
        mEventsAccessObject.deleteMultipleEvents(driveIds);
    }

    private static void logDeleteMultipleTripsResult(Set<String> selectedDrives, int deletedDrivesCount) {
        // Duplicates cannot occur in a Set, so a count lower than the set size means some ids had
        // no matching drive.
        if (selectedDrives.size() == deletedDrivesCount) {
            CLog.i(TAG, "Purged " + deletedDrivesCount + " Drives Successfully");
        } else {
            CLog.e(TAG, "Number of drives deleted" + deletedDrivesCount + ". Not all drives were deleted.");
        }
    }

    private static void logDeleteMultipleTripsError(Throwable error) {
        CLog.e(TAG, "OnError " + error.getMessage());
    }

    /**
     * Get the grouped trip details given the TripID.
     *
     * @param id of the required trip.
     * @return DriveDetailsNew
     */
    public DriveDetailsNew getJoinedDriveForId(String id) {
        return mDrivesDataAccessObject.getDriveDetailsJoined(id);
    }

    /**
     * Get all the trips on the Drives Table as a flowable.
     *
     * @return Flowable of All Drives.
     */
    public Flowable<List<DriveV1>> getAllTripsAsFlowable() {
        return mDrivesDataAccessObject.getAllTripsAsFlowable();
    }

    public int getNumberOfTrips() {
        return mDrivesDataAccessObject.getNumberOfTrips();
    }

    //Gets the number of drives reverse geocoded during migration.
    public long getNumberOfTripsReverseGeoCodeMigration(){
        return mReverseGeoCodedData.getNumberOfDrivesReverseGeoCoded();
    }

    //region INSERTION METHODS(ROOM DB)

    private void doInsertTrip(DriveV1 trip) {
        mDrivesDataAccessObject.insert(trip);
    }

    /**
     * Insert the driveV1 object ( or combined object) into the database asynchronously.
     * This will not block main thread.
     *
     * @param driveV1 Drive object to be received.
     */
    public void insertTrip(DriveV1 driveV1) {
        TripsDb.databaseWriteExecutor.execute(() -> doInsertTrip(driveV1));
    }

    /**
     * Inserts the drive together with its combined events and waypoints.
     * This is a blocking IO operation.
     *
     * @param trip driveV1 received
     */
    public void insertDriveDataSynchronous(DriveV1 trip) {
        // The three inserts are separate transactions. If a later one throws, the drive row stays
        // committed without all its events or waypoints.
        mDrivesDataAccessObject.insert(trip);
        mEventsAccessObject.addEventList(trip.getCombinedV1Event());
        mWayPointsAccessObject.addListWayPoint(trip.getCombinedV1WayPoints());
    }

    private void doInsertWayPointsList(List<WaypointV1> wayPoint) {
        mWayPointsAccessObject.addListWayPoint(wayPoint);
    }


    /**
     * Inserts the given WayPoints list to the DB
     *
     * @param wayPoint The list of WayPoints
     */
    public void insertWayPointsList(List<WaypointV1> wayPoint) {
        TripsDb.databaseWriteExecutor.execute(() -> doInsertWayPointsList(wayPoint));
    }

    private void doInsertEventsList(List<EventV1> eventList) {
        mEventsAccessObject.addEventList(eventList);
    }

    /**
     * Inserts the given Events list to the DB
     *
     * @param eventList List of Events to be inserted
     */
    public void insertEventsList(List<EventV1> eventList) {
        TripsDb.databaseWriteExecutor.execute(() -> doInsertEventsList(eventList));
    }

    //endregion

    //region DELETION METHODS(ROOM DB)
    public void deleteWayPointForDrive(String driveId) {
        TripsDb.databaseWriteExecutor.execute(() -> doDeleteWayPointForDrive(driveId));
    }

    public void deleteEventForDrive(String driveID) {
        TripsDb.databaseWriteExecutor.execute(() -> doDeleteEventForDrive(driveID));
    }

    /**
     * Deletes the reverse geocoded data for a given Drive if any available.
     *
     * @param driveId The id of the trip to be deleted.
     */
    public void deleteGeoCodeDataSingleDrive(String driveId) {
        // Unlike the other deletes in this region, this one runs on the calling thread.
        mReverseGeoCodedData.deleteGeoCodeDataFor(driveId);
    }

    //endregion

    //region INSERTION METHODS(REVERSE GEOCODED)(ROOM DB)
    private void doInsertReverseGeoCodingData(ReverseGeoCodes reverseGeoCodes) {
        mReverseGeoCodedData.addSingleReverseGeoCodedData(reverseGeoCodes);
    }

    public void insertReverseGeoCodingData(ReverseGeoCodes reverseGeoCodes) {
        TripsDb.databaseWriteExecutor.execute(() -> doInsertReverseGeoCodingData(reverseGeoCodes));
    }

    /**
     * Insert Reverse Geocoded data synchronously. This will block the calling thread.
     *
     * @param reverseGeoCodes Reverse Geocode Object
     */
    public void insertReverseGeoCodingDataSynchronous(ReverseGeoCodes reverseGeoCodes) {
        mReverseGeoCodedData.addSingleReverseGeoCodedData(reverseGeoCodes);
    }

    private void doResetGeoCodeStatus() {
        mReverseGeoCodedData.resetAllGeoCodeStatus();
        CLog.i(TAG, "Resetting reverse geo code statuses");
    }

    /**
     * Resets the Geocode status for All Drives.
     */
    public void resetGeoCodeStatus() {
        // Runs asynchronously. The log line is written only after the reset completes on the
        // executor.
        TripsDb.databaseWriteExecutor.execute(this::doResetGeoCodeStatus);
    }

    /**
     * Get the geocoded data related to a single drive.
     *
     * @param driveId The trip ID for which data is needed
     * @return Reverse Geocode Data
     */
    public ReverseGeoCodes getGeoCodingDataForSingleDrive(String driveId) {
        return mReverseGeoCodedData.getDataForSingleDrive(driveId);
    }
    //endregion

    // Static entry points used by DbAccessRunnable, DbListRunnable and the dispatch consumers
    public static void runDeleteWayPointForDrive(DbAccessLayer layer, String driveId) {
        layer.doDeleteWayPointForDrive(driveId);
    }

    public static void runDeleteEventForDrive(DbAccessLayer layer, String driveId) {
        layer.doDeleteEventForDrive(driveId);
    }

    public static void runDeleteSingleDrive(DbAccessLayer layer, String driveId) {
        layer.doDeleteSingleDrive(driveId);
    }

    public static void runInsertEventsList(DbAccessLayer layer, List<EventV1> eventList) {
        layer.doInsertEventsList(eventList);
    }

    public static void runInsertWayPointsList(DbAccessLayer layer, List<WaypointV1> wayPoint) {
        layer.doInsertWayPointsList(wayPoint);
    }

    public static void runDeleteMultipleTripsResult(Set<String> selectedDrives, Integer deletedDrivesCount) {
        logDeleteMultipleTripsResult(selectedDrives, deletedDrivesCount);
    }

    public static void runDeleteMultipleTripsError(Throwable error) {
        logDeleteMultipleTripsError(error);
    }
}
