/*
 * Closes out a trip that was left interrupted, as a WorkManager job that gets the drive id from
 * its input data. doWork runs a chain of checks: the SDK is initialized, the id is non-empty,
 * DriveDb still marks this id as the interrupted drive, and the trip has not resumed recording.
 * Any failed check returns failure. Otherwise it pushes an interrupted-stop start_stop record to
 * the filter engine, asks TickUploader to upload the trip, and writes end_ts into the matching
 * pending_drives row. An exception in any of those steps is logged, and the work still reports
 * success.
 */
package com.talvario.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.types.TripSummary;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

public class EndInterruptedTripWorker extends Worker {
    private static final String TAG = "EndIntTripWorker";

    /**
     * Joins the tag and method with a dash, e.g. logTag("doWork") returns
     * "EndIntTripWorker-doWork".
     */
    public static String logTag(String method) {
        return String.format("%1$s-%2$s", TAG, method);
    }

    public EndInterruptedTripWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        if(!Sdk.isInitialized()){
            Log.w(TAG, "SDK is not initialized");
            // Returning here ends the work before the input data or the database is read.
            return ListenableWorker.Result.failure();
        }

        // The id is read outside the try block so that the catch handler below can include it in
        // its log line.
        final String driveId = getInputData().getString("DRIVE_ID_DATA_KEY");
        try {
            CLog.i(TAG, "doWork driveId=" + driveId + " Worker id: " + getId());
            //check if drive id is valid
            if (null == driveId || driveId.isEmpty()) {
                CLog.e(TAG, "Invalid driveId: " + driveId);
                return ListenableWorker.Result.failure();
            }
            //check if this is still the interrupted trip
            final DriveId interruptedId = DriveDb.get(getApplicationContext()).getInterruptedDriveId();
            //the interrupted trip has moved forward
            if (interruptedId == null || !interruptedId.getValue().equals(driveId)) {
                CLog.i(TAG, "driveId=" + driveId + " no longer marked as interrupted");
                return ListenableWorker.Result.failure();
            }
            //check if this trip is currently being recorded again (it may have been resumed)
            final TripSummary tripSummary = DriveDb.get(getApplicationContext())
                    .getRecordingDriveSummary();
            // All three conditions must hold to count as resumed; a matching recording summary
            // while CmtService reports no drive still falls through and ends the trip.
            if (tripSummary != null && tripSummary.getDriveId().equals(driveId) &&
                    CmtService.isInDrive()) {
                CLog.i(TAG, "doWork driveId=" + driveId + " was resumed");
                return ListenableWorker.Result.failure();
            }
            //resume not detected, end the trip
            CLog.i(TAG, "doWork driveId=" + driveId + " was not resumed, so ending now");
            // The interrupted-stop record is pushed first, then the upload is requested, then the
            // database is updated; if one step throws, the later steps are skipped.
            Fe.get(getApplicationContext()).pushJSON("start_stop",
                    GsonHelper.getGson().toJson(StartStopTuple.getInterruptedStop(driveId),
                            new TypeToken<StartStopTuple>() {
                            }.getType()));
            // Trigger normal upload procedures
            TickUploader.get(getApplicationContext()).uploadInterruptedTrip(driveId);
            // update db to set the end_ts for the trip
            ContentValues values = new ContentValues();
            values.put("end_ts", Clock.now());
            CLog.d(TAG, "updating " );
            DriveDb dd = DriveDb.get(getApplicationContext());
            // Only rows whose drive_id equals this id get end_ts set to the Clock.now() value
            // taken above.
            dd.getDb().update("pending_drives", values, "drive_id = ?", new String[]{driveId});

        } catch (Exception e) {
            // Failures are only logged, so the worker returns success below rather than failure or
            // retry.
            CLog.e(TAG, "doWork driveId=" + driveId, e);
        }

        return ListenableWorker.Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        CLog.w(TAG, "onStopped Worker id: " + getId());
    }
}
