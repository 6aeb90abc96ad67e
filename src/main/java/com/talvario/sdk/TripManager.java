/*
 * Mirrors the backend's processed trips and the user's trip labels in a local SQLite database, and
 * posts the visible trips as a TripList on the SDK bus after each change. pullTripList and
 * pullTripLabels queue backend fetches on the task scheduler. Local label edits are written with
 * is_dirty = 1 and a unique upload task is queued; markDriveLabelsSent later clears the flag only
 * for labels unchanged since they were sent. Every database access here runs under one lock
 * object, which GeocodeManager also receives.
 */
package com.talvario.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.DateTimePosition;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.DriveStartStopMethod;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TripLabel;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.UserTransportationMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The user's trips as the backend processed them (table trips) and the user's labels of them
 * (table drive_labels, is_dirty = not yet sent): pulls both from the backend, keeps them, and
 * posts the {@link TripList} on the SDK bus when it changes.
 */
public class TripManager {
    private static final String TAG = "TripManager";
    private static TripManager instance;

    private final Model model;
    /**
     * Passed to GeocodeManager as well as guarding every database access in this class.
     */
    private final Object lock = new Object();
    private final GeocodeManager geocodeManager;
    private final ResultsDownloader resultsDownloader;

    TripManager(Model model) {
        this.model = model;
        this.geocodeManager = new GeocodeManager(model, lock);
        this.resultsDownloader = new ResultsDownloader(model, this);
    }

    public static synchronized TripManager get(Model model) {
        if (instance == null) {
            instance = new TripManager(model);
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return TripManagerDbHelper.getInstance(model.getContext());
    }

    public GeocodeManager getGeocodeManager() {
        return geocodeManager;
    }

    public ResultsDownloader getResultsDownloader() {
        return resultsDownloader;
    }

    public void pullTripList(Delay delay, QueuedNetworkCallback callback) {
        // The delay goes both to the task and to the scheduler.
        model.getTaskScheduler().runTask(new GetDriveListTask(delay, callback, model), delay, callback);
    }

    public void pullTripLabels(Delay delay, QueuedNetworkCallback callback) {
        // Here only the scheduler gets the delay.
        model.getTaskScheduler().runTask(new GetDriveLabelsTask(callback, model), delay, callback);
    }

    /** Stores the trips the backend sent; returns whether any trip was new or changed. */
    public boolean updateDriveList(List<ProcessedTripSummary> drives, long processingSequence, String caller) {
        if (drives == null || drives.isEmpty()) {
            // A null or empty list writes nothing, posts nothing and returns false.
            return false;
        }
        synchronized (lock) {
            SQLiteDatabase db = db();
            // One transaction for the batch: if any row throws, endTransaction without
            // setTransactionSuccessful rolls all of them back.
            db.beginTransaction();
            try {
                for (ProcessedTripSummary t : drives) {
                    ContentValues v = new ContentValues();
                    v.put("drive_id", t.driveId);
                    // Missing values get defaults: state 0, timestamps 0, coordinates 0, and the
                    // device's time zone for tz.
                    v.put("state", t.tripState == null ? 0 : t.tripState.ordinal());
                    v.put("start_ts", t.start != null && t.start.ts != null ? t.start.ts.getTime() : 0L);
                    v.put("start_lat", t.start != null ? t.start.lat : 0);
                    v.put("start_lon", t.start != null ? t.start.lon : 0);
                    v.put("end_ts", t.end != null && t.end.ts != null ? t.end.ts.getTime() : 0L);
                    v.put("end_lat", t.end != null ? t.end.lat : 0);
                    v.put("end_lon", t.end != null ? t.end.lon : 0);
                    v.put("star_rating", t.starRating);
                    v.put("processing_sequence", t.processingSequence);
                    v.put("trip_distance", t.distanceMapmatchedKm);
                    v.put("tz", t.tz == null ? TimeZone.getDefault().getID() : t.tz.getID());
                    v.put("hide", t.hide ? 1 : 0);
                    v.put("star_rating_accel", t.starRatingAccel);
                    v.put("star_rating_brake", t.starRatingBrake);
                    v.put("star_rating_turn", t.starRatingTurn);
                    v.put("star_rating_speeding", t.starRatingSpeeding);
                    v.put("star_rating_motion", t.starRatingPhoneMotion);
                    v.put("night", t.night ? 1 : 0);
                    v.put("tag_mac_address", t.tagMacAddress);
                    v.put("primary_driver", t.primaryDriver ? 1 : 0);
                    v.put("passenger_star_rating", t.passengerStarRating);
                    v.put("tag_only", t.tagOnly ? 1 : 0);
                    v.put("classification_label", UserTransportationMode.getUserTransportationModeCode(t.classificationLabel));
                    v.put("star_rating_night", t.starRatingNight);
                    v.put("star_rating_smoothness", t.starRatingSmoothness);
                    v.put("star_rating_awareness", t.starRatingAwareness);
                    v.put("drive_score", t.score);
                    v.put("passenger_score", t.passengerScore);
                    // A missing stop reason is stored as ordinal 1, while a missing state is
                    // stored as 0.
                    v.put("stop_reason", t.stopReason == null ? 1 : t.stopReason.ordinal());
                    v.put("star_rating_roads", t.starRatingRoads);
                    // Upsert by drive id: update the existing row, and insert only when no row
                    // matched.
                    if (db.update("trips", v, "drive_id = ?", new String[]{t.driveId}) == 0) {
                        db.insert("trips", null, v);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // The processingSequence argument is only logged; each row stores its own trip's
        // processingSequence.
        CLog.i(TAG, caller + " stored " + drives.size() + " trips, sequence " + processingSequence);
        loadTripList();
        // Any non-empty list returns true and reposts the trip list, whether or not a row actually
        // changed.
        return true;
    }

    private static float f(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, so a
        // missing column fails loudly instead of reading index -1.
        return c.getFloat(c.getColumnIndexOrThrow(column));
    }

    private static int i(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    private ProcessedTripSummary read(Cursor c) {
        long endTs = c.getLong(c.getColumnIndexOrThrow("end_ts"));
        DateTimePosition start = new DateTimePosition(new Date(c.getLong(c.getColumnIndexOrThrow("start_ts"))),
                c.getDouble(c.getColumnIndexOrThrow("start_lat")), c.getDouble(c.getColumnIndexOrThrow("start_lon")),
                c.getString(c.getColumnIndexOrThrow("start_geo_locality")), c.getString(c.getColumnIndexOrThrow("start_geo_admin_area")),
                c.getString(c.getColumnIndexOrThrow("start_geo_country_code")));
        // An end_ts of 0, as stored for a trip with no end, becomes a null end date; a start_ts of
        // 0 is read as the epoch instead.
        DateTimePosition end = new DateTimePosition(endTs == 0 ? null : new Date(endTs),
                c.getDouble(c.getColumnIndexOrThrow("end_lat")), c.getDouble(c.getColumnIndexOrThrow("end_lon")),
                c.getString(c.getColumnIndexOrThrow("end_geo_locality")), c.getString(c.getColumnIndexOrThrow("end_geo_admin_area")),
                c.getString(c.getColumnIndexOrThrow("end_geo_country_code")));
        // Stored ordinals are clamped into the enum's range below, so any stored value maps to a
        // constant: -1 reads as the first one and a value past the end as the last.
        int state = i(c, "state");
        int stop = i(c, "stop_reason");
        return new ProcessedTripSummary(c.getString(c.getColumnIndexOrThrow("drive_id")),
                c.getLong(c.getColumnIndexOrThrow("processing_sequence")), i(c, "hide") == 1,
                TimeZone.getTimeZone(c.getString(c.getColumnIndexOrThrow("tz"))), start, end, f(c, "trip_distance"),
                TripState.values()[Math.min(Math.max(state, 0), TripState.values().length - 1)],
                f(c, "star_rating"), f(c, "star_rating_accel"), f(c, "star_rating_brake"), f(c, "star_rating_turn"),
                f(c, "star_rating_speeding"), f(c, "star_rating_motion"), f(c, "star_rating_night"),
                f(c, "star_rating_smoothness"), f(c, "star_rating_awareness"), f(c, "star_rating_roads"),
                i(c, "night") == 1, c.getString(c.getColumnIndexOrThrow("tag_mac_address")), i(c, "primary_driver") == 1,
                f(c, "passenger_star_rating"), i(c, "tag_only") == 1,
                UserTransportationMode.getUserTransportationMode(i(c, "classification_label")),
                f(c, "drive_score"), f(c, "passenger_score"),
                DriveStartStopMethod.values()[Math.min(Math.max(stop, 0), DriveStartStopMethod.values().length - 1)], null);
    }

    private List<ProcessedTripSummary> queryTrips(String limit) {
        List<ProcessedTripSummary> trips = new ArrayList<>();
        synchronized (lock) {
            // Hidden trips are left out and the newest start comes first; limit is passed to SQL
            // as text, with null meaning no limit.
            try (Cursor c = db().query("trips", null, "hide = 0", null, null, null, "start_ts desc", limit)) {
                while (c.moveToNext()) {
                    trips.add(read(c));
                }
            }
        }
        return trips;
    }

    List<ProcessedTripSummary> getStoredTrips() {
        return queryTrips(null);
    }

    /** Reads the stored trips and posts them on the bus as a {@link TripList}. */
    public void loadTripList() {
        List<ProcessedTripSummary> trips = queryTrips(null);
        // Posts the list wrapped read-only, so bus subscribers cannot change it.
        BusProvider.getInstance().post(new TripList(Collections.unmodifiableList(trips), null));
    }

    public void loadMostRecentTrip(Callback<ProcessedTripSummary> callback) {
        List<ProcessedTripSummary> trips = queryTrips("1");
        // Posts null when no visible trip is stored.
        callback.post(trips.isEmpty() ? null : trips.get(0));
    }

    /** Whether a completed trip still lacks its downloaded results. */
    public boolean hasMissingDownloads() {
        // Only visible trips are checked, since queryTrips skips hidden ones.
        return resultsDownloader.hasMissing(queryTrips(null));
    }

    public TripLabel getDriveLabel(String driveId) {
        synchronized (lock) {
            try (Cursor c = db().query("drive_labels", new String[]{"mode", "business_mode", "business_note"},
                    "drive_id = ?", new String[]{driveId}, null, null, null, "1")) {
                if (!c.moveToNext()) {
                    return null;
                }
                // A NULL business_mode or business_note comes back as null, not as false or an
                // empty string.
                Boolean business = c.isNull(1) ? null : c.getInt(1) == 1;
                return new TripLabel(driveId, UserTransportationMode.getUserTransportationMode(c.getInt(0)), business, c.isNull(2) ? null : c.getString(2));
            }
        }
    }

    /** The user's label of the trip if given, else the backend's classification, else driver. */
    public UserTransportationMode getEffectiveLabel(ProcessedTripSummary trip) {
        // A null trip skips the lookup and falls through to DRIVER.
        TripLabel label = trip == null ? null : getDriveLabel(trip.driveId);
        if (label != null && label.userTransportationMode != null) {
            return label.userTransportationMode;
        }
        return trip != null && trip.classificationLabel != null ? trip.classificationLabel : UserTransportationMode.DRIVER;
    }

    private void putLabel(TripLabel label, boolean dirty) {
        // Merges with the stored label: any field left null in the new label keeps its old value.
        // For example, setBusinessPrivateMode passes a null mode, so the trip's mode label
        // survives.
        TripLabel old = getDriveLabel(label.driveId);
        ContentValues v = new ContentValues();
        v.put("drive_id", label.driveId);
        UserTransportationMode mode = label.userTransportationMode != null ? label.userTransportationMode : old != null ? old.userTransportationMode : null;
        v.put("mode", UserTransportationMode.getUserTransportationModeCode(mode));
        Boolean business = label.business != null ? label.business : old != null ? old.business : null;
        if (business != null) {
            // Left out when unknown, so the column stays NULL.
            v.put("business_mode", business ? 1 : 0);
        }
        String note = label.businessNote != null ? label.businessNote : old != null ? old.businessNote : null;
        v.put("business_note", note);
        v.put("is_dirty", dirty ? 1 : 0);
        synchronized (lock) {
            // Delete then insert replaces any existing row for the drive id while the lock is
            // held.
            db().delete("drive_labels", "drive_id = ?", new String[]{label.driveId});
            db().insert("drive_labels", null, v);
        }
    }

    public void setUserTransportationMode(String driveId, UserTransportationMode mode) {
        putLabel(new TripLabel(driveId, mode, null, null), true);
        labelsChanged();
    }

    public void setUserTransportationMode(java.util.Collection<String> driveIds, UserTransportationMode mode) {
        for (String driveId : driveIds) {
            putLabel(new TripLabel(driveId, mode, null, null), true);
        }
        labelsChanged();
    }

    public void setBusinessPrivateMode(String driveId, boolean business, String note) {
        putLabel(new TripLabel(driveId, null, business, note), true);
        labelsChanged();
    }

    private void labelsChanged() {
        loadTripList();
        // Reposts the trip list and queues a unique SetDriveLabelsTask for the newly dirty labels.
        model.getTaskScheduler().runUniqueTask(new SetDriveLabelsTask(null, model), null);
    }

    /** The labels changed on this phone and not yet sent. */
    public List<TripLabel> getChangedDriveLabels() {
        List<TripLabel> labels = new ArrayList<>();
        synchronized (lock) {
            try (Cursor c = db().query("drive_labels", new String[]{"drive_id"}, "is_dirty = 1", null, null, null, null)) {
                while (c.moveToNext()) {
                    // getDriveLabel takes the same lock again; Java monitors are reentrant, so
                    // this nested call does not block.
                    labels.add(getDriveLabel(c.getString(0)));
                }
            }
        }
        return labels;
    }

    public void markDriveLabelsSent(List<TripLabel> labels) {
        ContentValues v = new ContentValues();
        v.put("is_dirty", 0);
        synchronized (lock) {
            for (TripLabel label : labels) {
                TripLabel current = getDriveLabel(label.driveId);
                // Clears is_dirty only when the stored label still equals the one sent. A label
                // edited again while the upload ran stays dirty, so getChangedDriveLabels returns
                // it again.
                if (current != null && current.userTransportationMode == label.userTransportationMode
                        && Objects.equals(current.business, label.business)
                        && Objects.equals(current.businessNote, label.businessNote)) {
                    db().update("drive_labels", v, "drive_id = ?", new String[]{label.driveId});
                }
            }
        }
    }

    /** Stores labels the backend sent. */
    public void saveDriveLabels(List<TripLabel> labels) {
        if (labels == null) {
            return;
        }
        for (TripLabel label : labels) {
            synchronized (lock) {
                // A label with unsent local edits is skipped, so the backend's copy does not
                // overwrite the user's newer choice. Other labels are stored clean and merged with
                // any existing row by putLabel.
                if (DatabaseUtils.queryNumEntries(db(), "drive_labels", "drive_id = ? AND is_dirty = 1",
                        new String[]{label.driveId}) == 0) {
                    putLabel(label, false);
                }
            }
        }
        // One repost after the whole batch, even when every label was skipped.
        loadTripList();
    }

    public void updateDriveLabels(List<TripLabel> labels) {
        // Same as saveDriveLabels.
        saveDriveLabels(labels);
    }
}
