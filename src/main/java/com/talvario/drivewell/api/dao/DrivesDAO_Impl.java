/*
 * Stores and reads drive records in drives_table through a RoomDatabase, together with the
 * events_table and way_points_table rows that carry a drive's id. Writes go through the insertion
 * adapter and the shared delete statement prepared in the constructor. Each write runs inside a
 * transaction that commits only once setTransactionSuccessful has been reached. Reads map cursor
 * columns onto DriveV1 fields by name, decode booleans from 0/1 integers, and pass the start, end,
 * wayPoints and events columns through the one RoomConverters instance. The Flowable and LiveData
 * reads re-run their query whenever the InvalidationTracker reports a change to drives_table.
 * getDriveDetailsJoined fills its event and waypoint lists through the two private batch-fetch
 * helpers at the end of the class.
 */
package com.talvario.drivewell.api.dao;



import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import com.talvario.drivewell.api.database.RoomConverters;
import com.talvario.drivewell.api.pojo.DriveDetailsNew;
import com.talvario.drivewell.api.pojo.DriveV1;
import com.talvario.drivewell.api.pojo.EventV1;
import com.talvario.drivewell.api.pojo.WaypointV1;


import io.reactivex.BackpressureStrategy;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;



import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.collection.ArrayMap;

/**
 * getAllTripsSynchronous, getDriveDetailsJoined and getNumberOfTrips close their cursors and
 * release their pooled queries in finally blocks, so a read that throws partway still hands them
 * back. deleteTrip returns its shared statement the same way. The Flowable and LiveData queries
 * work differently: each keeps one bound statement for the whole life of its callable and releases
 * it in finalize. The class holds no locks of its own. Threading is left to the RoomDatabase, its
 * transactions and whatever scheduler or thread the caller uses.
 */
public final class DrivesDAO_Impl implements DrivesDAO {
    /**
     * The database that every method queries and opens transactions on. The insertion adapter and
     * the shared delete statement are built against it too, so all reads and writes here go
     * through this one object's query and transaction calls.
     */
    private final RoomDatabase __db;

    /**
     * One converter instance shared by the insert binder, every row mapper and both fetch helpers.
     * It turns the start, end, wayPoints and events values into the strings stored in those
     * columns and back again. The helpers also use it to decode map_event_type and display_code.
     * Timestamps in the helpers are handled by the static RoomConverters.fromTimestamp instead of
     * this instance.
     */
    private final RoomConverters __roomConverters = new RoomConverters();

    /**
     * Holds the INSERT OR REPLACE text and the binder that copies a DriveV1's 34 fields into its
     * placeholders. insert() is its only user and runs it inside a transaction.
     */
    private final EntityInsertionAdapter<DriveV1> __insertionAdapterOfDriveV1;

    /**
     * A reusable delete by drive id with a single parameter. deleteTrip acquires it, binds the id
     * and releases it afterwards, so the next call can reuse the compiled statement instead of
     * building one again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTrip;

    /**
     * The constructor runs no SQL; it only wires the adapter and the delete statement to the given
     * database. Nothing is prepared against the database until insert or deleteTrip first runs.
     */
    public DrivesDAO_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDriveV1 = new EntityInsertionAdapter<DriveV1>(__db) {
            @Override
            public String createQuery() {
                // The column list and the placeholders match one to one: 34 columns and 34
                // question marks. bind() below uses each column's position as its index, so
                // adding, removing or reordering a column means changing the list, the placeholder
                // count and every later bind index together. OR REPLACE means that a row clashing
                // on a key or unique constraint is deleted and this one written in its place.
                // Inserting a drive that is already stored therefore overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `drives_table` (`id`,`dataset_id`,`user_id`,`vehicle_id`,`hide`,`utc_offset`,`start`,`end`,`distanceMapmatchedKm`,`starRating`,`starRatingAccel`,`starRatingBrake`,`starRatingTurn`,`starRatingSpeeding`,`starRatingPhoneMotion`,`night`,`tag_mac_address`,`passenger_star_rating`,`stopReason`,`classificationLabel`,`wayPoints`,`events`,`starRatingNight`,`starRatingSmoothness`,`starRatingAwareness`,`starRatingRoads`,`passengerScore`,`score`,`tagOnly`,`nightDrivingSeconds`,`phoneMotionSeconds`,`speedingSeconds`,`idleSeconds`,`transportation_mode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DriveV1 value) {
                // Index 1 is id, the column that deleteTrip, deleteTrips, getTrip and
                // getDriveDetailsJoined match against. It is also the key that links a drive to
                // its rows in events_table and way_points_table.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.dataset_id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.dataset_id);
                }
                if (value.user_id == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.user_id);
                }
                if (value.vehicle_id == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.vehicle_id);
                }
                // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null
                // stays NULL. The readers turn any non-zero value back into true.
                final Integer _tmp = value.hide == null ? null : (value.hide ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (value.utc_offset == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.utc_offset);
                }
                // start is turned into text by setDateTimePosition before binding, and a null
                // result from the converter is written as NULL. The readers hand the stored text,
                // or null, back to getDateTimePosition, so the two converter methods must stay
                // inverses of each other for the value to survive storage.
                final String _tmp_1 = __roomConverters.setDateTimePosition(value.start);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                final String _tmp_2 = __roomConverters.setDateTimePosition(value.end);
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                // Float fields are widened to double for bindDouble, and the readers narrow them
                // back with getFloat. A value that started as a float therefore comes back
                // unchanged, because the widening is exact and the stored REAL holds the double.
                if (value.distanceMapmatchedKm == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, value.distanceMapmatchedKm);
                }
                if (value.starRating == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, value.starRating);
                }
                if (value.starRatingAccel == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, value.starRatingAccel);
                }
                if (value.starRatingBrake == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, value.starRatingBrake);
                }
                if (value.starRatingTurn == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.starRatingTurn);
                }
                if (value.starRatingSpeeding == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, value.starRatingSpeeding);
                }
                if (value.starRatingPhoneMotion == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, value.starRatingPhoneMotion);
                }
                // night is bound as text, not as a number or a flag, and the readers fetch it with
                // getString to match.
                if (value.night == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.night);
                }
                if (value.tag_mac_address == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.tag_mac_address);
                }
                if (value.passenger_star_rating == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, value.passenger_star_rating);
                }
                if (value.stopReason == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.stopReason);
                }
                if (value.classificationLabel == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.classificationLabel);
                }
                // Waypoints and events are also kept inside this row, as strings produced by
                // toListWayPoints and makeListEvents. These copies are separate from the rows in
                // way_points_table and events_table that getDriveDetailsJoined loads through the
                // fetch helpers. Writing a drive here does not touch those tables.
                final String _tmp_3 = __roomConverters.toListWayPoints(value.wayPoints);
                if (_tmp_3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_3);
                }
                final String _tmp_4 = __roomConverters.makeListEvents(value.events);
                if (_tmp_4 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_4);
                }
                if (value.starRatingNight == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindDouble(23, value.starRatingNight);
                }
                if (value.starRatingSmoothness == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindDouble(24, value.starRatingSmoothness);
                }
                if (value.starRatingAwareness == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindDouble(25, value.starRatingAwareness);
                }
                if (value.starRatingRoads == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindDouble(26, value.starRatingRoads);
                }
                if (value.passengerScore == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindDouble(27, value.passengerScore);
                }
                if (value.score == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindDouble(28, value.score);
                }
                // tagOnly uses the same 1, 0 or NULL encoding as hide at index 5.
                final Integer _tmp_5 = value.tagOnly == null ? null : (value.tagOnly ? 1 : 0);
                if (_tmp_5 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, _tmp_5);
                }
                // The four seconds counters are nullable integers. They are bound with bindLong
                // and read back with getInt.
                if (value.nightDrivingSeconds == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, value.nightDrivingSeconds);
                }
                if (value.phoneMotionSeconds == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, value.phoneMotionSeconds);
                }
                if (value.speedingSeconds == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, value.speedingSeconds);
                }
                if (value.idleSeconds == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, value.idleSeconds);
                }
                // The last placeholder, index 34, is transportation_mode. The field name differs
                // from the column name, which is why the readers look the column up as
                // transportation_mode.
                if (value.transportationMode == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.transportationMode);
                }
            }
        };
        // The DELETE statement shared across deleteTrip calls. It has one id parameter, which is
        // bound again on each use.
        this.__preparedStmtOfDeleteTrip = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from drives_table WHERE drives_table.id = ?";
                return _query;
            }
        };
    }

    /**
     * Reports that no converter classes need to be supplied to the database. This DAO builds its
     * own RoomConverters in the __roomConverters field initializer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final DriveV1 drivesEntity) {
        __db.assertNotSuspendingTransaction();
        // Success is marked only after the adapter returns. If bind or the insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in finally then rolls the write
        // back instead of committing it.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDriveV1.insert(drivesEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTrip(final String id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens. The release in
        // finally hands it back even when the delete throws, so a later call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrip.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // The count of affected rows is discarded here; deleteTrips is the variant that
            // returns it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTrip.release(_stmt);
        }
    }

    @Override
    public Single<Integer> deleteTrips(final Set<String> driveIds) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final StringBuilder stringBuilder = new StringBuilder("DELETE from drives_table WHERE drives_table.id in (");
                final int listSize = driveIds.size();
                // appendPlaceholders writes listSize question marks separated by commas. A set of
                // 2 therefore gives "?,?", and the closing parenthesis is appended after it.
                StringUtil.appendPlaceholders(stringBuilder, listSize);
                stringBuilder.append(")");
                final String _query = stringBuilder.toString();
                // The statement is compiled on each call because the number of placeholders
                // depends on the set size, so one prepared statement cannot serve every call.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
                int _argIndex = 1;
                // Bind indexes follow the set's iterator. This works because the placeholders are
                // all alike, and the order of ids in an IN list does not change which rows match.
                for (String id : driveIds) {
                    if (id == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, id);
                    }
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows. The value is
                    // returned after the transaction has been marked successful, and
                    // endTransaction in finally commits the delete before the Single emits it.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public List<DriveV1> getAllTripsSynchronous() {
        final String _sql = "SELECT * from drives_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false and null arguments ask DBUtil for no cursor copy and no cancellation signal,
        // so this query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the SELECT * result
            // may list its columns in any order. getColumnIndexOrThrow fails at once if a column
            // named here is not in the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDatasetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataset_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_offset");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfDistanceMapmatchedKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMapmatchedKm");
            final int _cursorIndexOfStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "starRating");
            final int _cursorIndexOfStarRatingAccel = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAccel");
            final int _cursorIndexOfStarRatingBrake = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingBrake");
            final int _cursorIndexOfStarRatingTurn = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingTurn");
            final int _cursorIndexOfStarRatingSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSpeeding");
            final int _cursorIndexOfStarRatingPhoneMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingPhoneMotion");
            final int _cursorIndexOfNight = CursorUtil.getColumnIndexOrThrow(_cursor, "night");
            final int _cursorIndexOfTagMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_mac_address");
            final int _cursorIndexOfPassengerStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_star_rating");
            final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stopReason");
            final int _cursorIndexOfClassificationLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationLabel");
            final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPoints");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
            final int _cursorIndexOfStarRatingNight = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingNight");
            final int _cursorIndexOfStarRatingSmoothness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSmoothness");
            final int _cursorIndexOfStarRatingAwareness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAwareness");
            final int _cursorIndexOfStarRatingRoads = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingRoads");
            final int _cursorIndexOfPassengerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerScore");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfTagOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "tagOnly");
            final int _cursorIndexOfNightDrivingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "nightDrivingSeconds");
            final int _cursorIndexOfPhoneMotionSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMotionSeconds");
            final int _cursorIndexOfSpeedingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "speedingSeconds");
            final int _cursorIndexOfIdleSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "idleSeconds");
            final int _cursorIndexOfTransportationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "transportation_mode");
            // The list's capacity starts at the cursor's row count, so it does not need to grow
            // while rows are added.
            final List<DriveV1> _result = new ArrayList<DriveV1>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DriveV1 _item;
                _item = new DriveV1();
                // Every field follows the same pattern: isNull chooses between null and the typed
                // getter. A NULL column therefore stays null on the object instead of turning into
                // 0 or 0.0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfDatasetId)) {
                    _item.dataset_id = null;
                } else {
                    _item.dataset_id = _cursor.getInt(_cursorIndexOfDatasetId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.user_id = null;
                } else {
                    _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _item.vehicle_id = null;
                } else {
                    _item.vehicle_id = _cursor.getString(_cursorIndexOfVehicleId);
                }
                // hide is decoded from integer to Boolean. NULL stays null, 0 becomes false, and
                // any other value, for example 1 or 2, becomes true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHide)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHide);
                }
                final Boolean _tmp_1;
                _tmp_1 = _tmp == null ? null : _tmp != 0;
                _item.hide = _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
                    _item.utc_offset = null;
                } else {
                    _item.utc_offset = _cursor.getString(_cursorIndexOfUtcOffset);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfStart);
                }
                // The raw start text, or null for a NULL column, goes to getDateTimePosition, so
                // the converter alone decides what the start field holds.
                _item.start = __roomConverters.getDateTimePosition(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfEnd)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
                }
                _item.end = __roomConverters.getDateTimePosition(_tmp_3);
                if (_cursor.isNull(_cursorIndexOfDistanceMapmatchedKm)) {
                    _item.distanceMapmatchedKm = null;
                } else {
                    _item.distanceMapmatchedKm = _cursor.getFloat(_cursorIndexOfDistanceMapmatchedKm);
                }
                if (_cursor.isNull(_cursorIndexOfStarRating)) {
                    _item.starRating = null;
                } else {
                    _item.starRating = _cursor.getFloat(_cursorIndexOfStarRating);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingAccel)) {
                    _item.starRatingAccel = null;
                } else {
                    _item.starRatingAccel = _cursor.getFloat(_cursorIndexOfStarRatingAccel);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingBrake)) {
                    _item.starRatingBrake = null;
                } else {
                    _item.starRatingBrake = _cursor.getFloat(_cursorIndexOfStarRatingBrake);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingTurn)) {
                    _item.starRatingTurn = null;
                } else {
                    _item.starRatingTurn = _cursor.getFloat(_cursorIndexOfStarRatingTurn);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingSpeeding)) {
                    _item.starRatingSpeeding = null;
                } else {
                    _item.starRatingSpeeding = _cursor.getFloat(_cursorIndexOfStarRatingSpeeding);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingPhoneMotion)) {
                    _item.starRatingPhoneMotion = null;
                } else {
                    _item.starRatingPhoneMotion = _cursor.getFloat(_cursorIndexOfStarRatingPhoneMotion);
                }
                if (_cursor.isNull(_cursorIndexOfNight)) {
                    _item.night = null;
                } else {
                    _item.night = _cursor.getString(_cursorIndexOfNight);
                }
                if (_cursor.isNull(_cursorIndexOfTagMacAddress)) {
                    _item.tag_mac_address = null;
                } else {
                    _item.tag_mac_address = _cursor.getString(_cursorIndexOfTagMacAddress);
                }
                if (_cursor.isNull(_cursorIndexOfPassengerStarRating)) {
                    _item.passenger_star_rating = null;
                } else {
                    _item.passenger_star_rating = _cursor.getFloat(_cursorIndexOfPassengerStarRating);
                }
                if (_cursor.isNull(_cursorIndexOfStopReason)) {
                    _item.stopReason = null;
                } else {
                    _item.stopReason = _cursor.getString(_cursorIndexOfStopReason);
                }
                if (_cursor.isNull(_cursorIndexOfClassificationLabel)) {
                    _item.classificationLabel = null;
                } else {
                    _item.classificationLabel = _cursor.getString(_cursorIndexOfClassificationLabel);
                }
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfWayPoints)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfWayPoints);
                }
                // wayPoints and events are rebuilt from their stored strings by getListWayPoints
                // and getLists. These are the copies kept inside the drive row, not the rows of
                // the separate tables.
                _item.wayPoints = __roomConverters.getListWayPoints(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfEvents)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfEvents);
                }
                _item.events = __roomConverters.getLists(_tmp_5);
                if (_cursor.isNull(_cursorIndexOfStarRatingNight)) {
                    _item.starRatingNight = null;
                } else {
                    _item.starRatingNight = _cursor.getFloat(_cursorIndexOfStarRatingNight);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingSmoothness)) {
                    _item.starRatingSmoothness = null;
                } else {
                    _item.starRatingSmoothness = _cursor.getFloat(_cursorIndexOfStarRatingSmoothness);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingAwareness)) {
                    _item.starRatingAwareness = null;
                } else {
                    _item.starRatingAwareness = _cursor.getFloat(_cursorIndexOfStarRatingAwareness);
                }
                if (_cursor.isNull(_cursorIndexOfStarRatingRoads)) {
                    _item.starRatingRoads = null;
                } else {
                    _item.starRatingRoads = _cursor.getFloat(_cursorIndexOfStarRatingRoads);
                }
                if (_cursor.isNull(_cursorIndexOfPassengerScore)) {
                    _item.passengerScore = null;
                } else {
                    _item.passengerScore = _cursor.getFloat(_cursorIndexOfPassengerScore);
                }
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _item.score = null;
                } else {
                    _item.score = _cursor.getFloat(_cursorIndexOfScore);
                }
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTagOnly)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfTagOnly);
                }
                final Boolean _tmp_7;
                _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.tagOnly = _tmp_7;
                if (_cursor.isNull(_cursorIndexOfNightDrivingSeconds)) {
                    _item.nightDrivingSeconds = null;
                } else {
                    _item.nightDrivingSeconds = _cursor.getInt(_cursorIndexOfNightDrivingSeconds);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneMotionSeconds)) {
                    _item.phoneMotionSeconds = null;
                } else {
                    _item.phoneMotionSeconds = _cursor.getInt(_cursorIndexOfPhoneMotionSeconds);
                }
                if (_cursor.isNull(_cursorIndexOfSpeedingSeconds)) {
                    _item.speedingSeconds = null;
                } else {
                    _item.speedingSeconds = _cursor.getInt(_cursorIndexOfSpeedingSeconds);
                }
                if (_cursor.isNull(_cursorIndexOfIdleSeconds)) {
                    _item.idleSeconds = null;
                } else {
                    _item.idleSeconds = _cursor.getInt(_cursorIndexOfIdleSeconds);
                }
                if (_cursor.isNull(_cursorIndexOfTransportationMode)) {
                    _item.transportationMode = null;
                } else {
                    _item.transportationMode = _cursor.getString(_cursorIndexOfTransportationMode);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the RoomSQLiteQuery in finally returns the pooled
            // query object even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DriveDetailsNew getDriveDetailsJoined(final String id) {
        final String _sql = "SELECT * from drives_table WHERE drives_table.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // The transaction is opened before the drive query so that the helper queries below fall
        // inside it as well.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfDatasetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataset_id");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
                final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                final int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_offset");
                final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                final int _cursorIndexOfDistanceMapmatchedKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMapmatchedKm");
                final int _cursorIndexOfStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "starRating");
                final int _cursorIndexOfStarRatingAccel = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAccel");
                final int _cursorIndexOfStarRatingBrake = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingBrake");
                final int _cursorIndexOfStarRatingTurn = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingTurn");
                final int _cursorIndexOfStarRatingSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSpeeding");
                final int _cursorIndexOfStarRatingPhoneMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingPhoneMotion");
                final int _cursorIndexOfNight = CursorUtil.getColumnIndexOrThrow(_cursor, "night");
                final int _cursorIndexOfTagMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_mac_address");
                final int _cursorIndexOfPassengerStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_star_rating");
                final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stopReason");
                final int _cursorIndexOfClassificationLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationLabel");
                final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPoints");
                final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
                final int _cursorIndexOfStarRatingNight = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingNight");
                final int _cursorIndexOfStarRatingSmoothness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSmoothness");
                final int _cursorIndexOfStarRatingAwareness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAwareness");
                final int _cursorIndexOfStarRatingRoads = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingRoads");
                final int _cursorIndexOfPassengerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerScore");
                final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                final int _cursorIndexOfTagOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "tagOnly");
                final int _cursorIndexOfNightDrivingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "nightDrivingSeconds");
                final int _cursorIndexOfPhoneMotionSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMotionSeconds");
                final int _cursorIndexOfSpeedingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "speedingSeconds");
                final int _cursorIndexOfIdleSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "idleSeconds");
                final int _cursorIndexOfTransportationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "transportation_mode");
                // These maps are keyed by drive id, and each key starts with an empty list. The
                // helpers append into these same list objects, so the lists read back from the
                // maps further down already hold the fetched rows.
                final ArrayMap<String, ArrayList<EventV1>> _collectionEvents = new ArrayMap<String, ArrayList<EventV1>>();
                final ArrayMap<String, ArrayList<WaypointV1>> _collectionWayPoints = new ArrayMap<String, ArrayList<WaypointV1>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    // A NULL id adds no key, so such a row can never collect events or waypoints.
                    // A repeated id keeps the existing list instead of replacing it.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                        ArrayList<EventV1> _tmpEventsList = _collectionEvents.getOrDefault(_tmpKey, null);
                        if (_tmpEventsList == null) {
                            _tmpEventsList = new ArrayList<EventV1>();
                            _collectionEvents.put(_tmpKey, _tmpEventsList);
                        }
                    }
                    final String _tmpKey_1;
                    // This second id read repeats the first so that the waypoint map gets exactly
                    // the same keys as the event map.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                        ArrayList<WaypointV1> _tmpWayPointsList = _collectionWayPoints.getOrDefault(_tmpKey_1, null);
                        if (_tmpWayPointsList == null) {
                            _tmpWayPointsList = new ArrayList<WaypointV1>();
                            _collectionWayPoints.put(_tmpKey_1, _tmpWayPointsList);
                        }
                    }
                }
                // Puts the cursor back before the first row once the id pass has reached the end.
                // The result is then built from moveToFirst.
                _cursor.moveToPosition(-1);
                // Events are fetched before waypoints, but the two calls are independent: each
                // fills only its own map's lists. For id "d1", the events helper binds "d1" into
                // WHERE `id` IN (?) and appends every events_table row whose id is "d1" to the
                // list under "d1".
                __fetchRelationshipeventsTableAscomTalvarioDrivewellApiPojoEventV1(_collectionEvents);
                __fetchRelationshipwayPointsTableAscomTalvarioDrivewellApiPojoWaypointV1(_collectionWayPoints);
                final DriveDetailsNew _result;
                // Only the first matching row becomes the result. With no matching row, the method
                // returns null instead of an empty DriveDetailsNew.
                if (_cursor.moveToFirst()) {
                    final DriveV1 _tmpDriveEntity;
                    // A row whose columns are all null yields no drive.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDatasetId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfHide) && _cursor.isNull(_cursorIndexOfUtcOffset) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfDistanceMapmatchedKm) && _cursor.isNull(_cursorIndexOfStarRating) && _cursor.isNull(_cursorIndexOfStarRatingAccel) && _cursor.isNull(_cursorIndexOfStarRatingBrake) && _cursor.isNull(_cursorIndexOfStarRatingTurn) && _cursor.isNull(_cursorIndexOfStarRatingSpeeding) && _cursor.isNull(_cursorIndexOfStarRatingPhoneMotion) && _cursor.isNull(_cursorIndexOfNight) && _cursor.isNull(_cursorIndexOfTagMacAddress) && _cursor.isNull(_cursorIndexOfPassengerStarRating) && _cursor.isNull(_cursorIndexOfStopReason) && _cursor.isNull(_cursorIndexOfClassificationLabel) && _cursor.isNull(_cursorIndexOfWayPoints) && _cursor.isNull(_cursorIndexOfEvents) && _cursor.isNull(_cursorIndexOfStarRatingNight) && _cursor.isNull(_cursorIndexOfStarRatingSmoothness) && _cursor.isNull(_cursorIndexOfStarRatingAwareness) && _cursor.isNull(_cursorIndexOfStarRatingRoads) && _cursor.isNull(_cursorIndexOfPassengerScore) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfTagOnly) && _cursor.isNull(_cursorIndexOfNightDrivingSeconds) && _cursor.isNull(_cursorIndexOfPhoneMotionSeconds) && _cursor.isNull(_cursorIndexOfSpeedingSeconds) && _cursor.isNull(_cursorIndexOfIdleSeconds) && _cursor.isNull(_cursorIndexOfTransportationMode)) {
                        _tmpDriveEntity = null;
                    } else {
                        // The same column-by-column mapping as in getAllTripsSynchronous, applied
                        // once to the first row.
                        _tmpDriveEntity = new DriveV1();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpDriveEntity.id = null;
                        } else {
                            _tmpDriveEntity.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDatasetId)) {
                            _tmpDriveEntity.dataset_id = null;
                        } else {
                            _tmpDriveEntity.dataset_id = _cursor.getInt(_cursorIndexOfDatasetId);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpDriveEntity.user_id = null;
                        } else {
                            _tmpDriveEntity.user_id = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                            _tmpDriveEntity.vehicle_id = null;
                        } else {
                            _tmpDriveEntity.vehicle_id = _cursor.getString(_cursorIndexOfVehicleId);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHide)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHide);
                        }
                        final Boolean _tmp_1;
                        _tmp_1 = _tmp == null ? null : _tmp != 0;
                        _tmpDriveEntity.hide = _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
                            _tmpDriveEntity.utc_offset = null;
                        } else {
                            _tmpDriveEntity.utc_offset = _cursor.getString(_cursorIndexOfUtcOffset);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStart);
                        }
                        _tmpDriveEntity.start = __roomConverters.getDateTimePosition(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
                        }
                        _tmpDriveEntity.end = __roomConverters.getDateTimePosition(_tmp_3);
                        if (_cursor.isNull(_cursorIndexOfDistanceMapmatchedKm)) {
                            _tmpDriveEntity.distanceMapmatchedKm = null;
                        } else {
                            _tmpDriveEntity.distanceMapmatchedKm = _cursor.getFloat(_cursorIndexOfDistanceMapmatchedKm);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRating)) {
                            _tmpDriveEntity.starRating = null;
                        } else {
                            _tmpDriveEntity.starRating = _cursor.getFloat(_cursorIndexOfStarRating);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingAccel)) {
                            _tmpDriveEntity.starRatingAccel = null;
                        } else {
                            _tmpDriveEntity.starRatingAccel = _cursor.getFloat(_cursorIndexOfStarRatingAccel);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingBrake)) {
                            _tmpDriveEntity.starRatingBrake = null;
                        } else {
                            _tmpDriveEntity.starRatingBrake = _cursor.getFloat(_cursorIndexOfStarRatingBrake);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingTurn)) {
                            _tmpDriveEntity.starRatingTurn = null;
                        } else {
                            _tmpDriveEntity.starRatingTurn = _cursor.getFloat(_cursorIndexOfStarRatingTurn);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingSpeeding)) {
                            _tmpDriveEntity.starRatingSpeeding = null;
                        } else {
                            _tmpDriveEntity.starRatingSpeeding = _cursor.getFloat(_cursorIndexOfStarRatingSpeeding);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingPhoneMotion)) {
                            _tmpDriveEntity.starRatingPhoneMotion = null;
                        } else {
                            _tmpDriveEntity.starRatingPhoneMotion = _cursor.getFloat(_cursorIndexOfStarRatingPhoneMotion);
                        }
                        if (_cursor.isNull(_cursorIndexOfNight)) {
                            _tmpDriveEntity.night = null;
                        } else {
                            _tmpDriveEntity.night = _cursor.getString(_cursorIndexOfNight);
                        }
                        if (_cursor.isNull(_cursorIndexOfTagMacAddress)) {
                            _tmpDriveEntity.tag_mac_address = null;
                        } else {
                            _tmpDriveEntity.tag_mac_address = _cursor.getString(_cursorIndexOfTagMacAddress);
                        }
                        if (_cursor.isNull(_cursorIndexOfPassengerStarRating)) {
                            _tmpDriveEntity.passenger_star_rating = null;
                        } else {
                            _tmpDriveEntity.passenger_star_rating = _cursor.getFloat(_cursorIndexOfPassengerStarRating);
                        }
                        if (_cursor.isNull(_cursorIndexOfStopReason)) {
                            _tmpDriveEntity.stopReason = null;
                        } else {
                            _tmpDriveEntity.stopReason = _cursor.getString(_cursorIndexOfStopReason);
                        }
                        if (_cursor.isNull(_cursorIndexOfClassificationLabel)) {
                            _tmpDriveEntity.classificationLabel = null;
                        } else {
                            _tmpDriveEntity.classificationLabel = _cursor.getString(_cursorIndexOfClassificationLabel);
                        }
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfWayPoints)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfWayPoints);
                        }
                        _tmpDriveEntity.wayPoints = __roomConverters.getListWayPoints(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfEvents)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfEvents);
                        }
                        _tmpDriveEntity.events = __roomConverters.getLists(_tmp_5);
                        if (_cursor.isNull(_cursorIndexOfStarRatingNight)) {
                            _tmpDriveEntity.starRatingNight = null;
                        } else {
                            _tmpDriveEntity.starRatingNight = _cursor.getFloat(_cursorIndexOfStarRatingNight);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingSmoothness)) {
                            _tmpDriveEntity.starRatingSmoothness = null;
                        } else {
                            _tmpDriveEntity.starRatingSmoothness = _cursor.getFloat(_cursorIndexOfStarRatingSmoothness);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingAwareness)) {
                            _tmpDriveEntity.starRatingAwareness = null;
                        } else {
                            _tmpDriveEntity.starRatingAwareness = _cursor.getFloat(_cursorIndexOfStarRatingAwareness);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingRoads)) {
                            _tmpDriveEntity.starRatingRoads = null;
                        } else {
                            _tmpDriveEntity.starRatingRoads = _cursor.getFloat(_cursorIndexOfStarRatingRoads);
                        }
                        if (_cursor.isNull(_cursorIndexOfPassengerScore)) {
                            _tmpDriveEntity.passengerScore = null;
                        } else {
                            _tmpDriveEntity.passengerScore = _cursor.getFloat(_cursorIndexOfPassengerScore);
                        }
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpDriveEntity.score = null;
                        } else {
                            _tmpDriveEntity.score = _cursor.getFloat(_cursorIndexOfScore);
                        }
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTagOnly)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfTagOnly);
                        }
                        final Boolean _tmp_7;
                        _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
                        _tmpDriveEntity.tagOnly = _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfNightDrivingSeconds)) {
                            _tmpDriveEntity.nightDrivingSeconds = null;
                        } else {
                            _tmpDriveEntity.nightDrivingSeconds = _cursor.getInt(_cursorIndexOfNightDrivingSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneMotionSeconds)) {
                            _tmpDriveEntity.phoneMotionSeconds = null;
                        } else {
                            _tmpDriveEntity.phoneMotionSeconds = _cursor.getInt(_cursorIndexOfPhoneMotionSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfSpeedingSeconds)) {
                            _tmpDriveEntity.speedingSeconds = null;
                        } else {
                            _tmpDriveEntity.speedingSeconds = _cursor.getInt(_cursorIndexOfSpeedingSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfIdleSeconds)) {
                            _tmpDriveEntity.idleSeconds = null;
                        } else {
                            _tmpDriveEntity.idleSeconds = _cursor.getInt(_cursorIndexOfIdleSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfTransportationMode)) {
                            _tmpDriveEntity.transportationMode = null;
                        } else {
                            _tmpDriveEntity.transportationMode = _cursor.getString(_cursorIndexOfTransportationMode);
                        }
                    }
                    // The lists are looked up again by the row's id. When the id is NULL there is
                    // no map entry, so a fresh empty list is used instead, and a returned result
                    // never has a null eventsList or wayPointsV1List.
                    ArrayList<EventV1> _tmpEventsCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final String _tmpKey_2;
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        _tmpEventsCollection = _collectionEvents.getOrDefault(_tmpKey_2, null);
                    }
                    if (_tmpEventsCollection == null) {
                        _tmpEventsCollection = new ArrayList<EventV1>();
                    }
                    ArrayList<WaypointV1> _tmpWayPointsCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final String _tmpKey_3;
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        _tmpWayPointsCollection = _collectionWayPoints.getOrDefault(_tmpKey_3, null);
                    }
                    if (_tmpWayPointsCollection == null) {
                        _tmpWayPointsCollection = new ArrayList<WaypointV1>();
                    }
                    // driveV1 is null here only in the all-NULL row case; the two lists are set
                    // either way.
                    _result = new DriveDetailsNew();
                    _result.driveV1 = _tmpDriveEntity;
                    _result.eventsList = _tmpEventsCollection;
                    _result.wayPointsV1List = _tmpWayPointsCollection;
                } else {
                    _result = null;
                }
                // Success is marked only after the result is fully built. An exception from
                // mapping or from the helpers skips this line, and endTransaction ends the
                // transaction without committing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<DriveV1>> getAllTripsAsFlowable() {
        final String _sql = "SELECT * from drives_table";
        // The query is built once and kept by the callable for every re-query. That is why it is
        // released in the callable's finalize instead of after a single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<DriveV1>> _callable = new Callable<List<DriveV1>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<DriveV1> call() {
                // Runs once for each invalidation signal. It closes its cursor on every run but
                // leaves the shared statement to finalize.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDatasetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataset_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
                    final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                    final int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_offset");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfDistanceMapmatchedKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMapmatchedKm");
                    final int _cursorIndexOfStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "starRating");
                    final int _cursorIndexOfStarRatingAccel = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAccel");
                    final int _cursorIndexOfStarRatingBrake = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingBrake");
                    final int _cursorIndexOfStarRatingTurn = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingTurn");
                    final int _cursorIndexOfStarRatingSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSpeeding");
                    final int _cursorIndexOfStarRatingPhoneMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingPhoneMotion");
                    final int _cursorIndexOfNight = CursorUtil.getColumnIndexOrThrow(_cursor, "night");
                    final int _cursorIndexOfTagMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_mac_address");
                    final int _cursorIndexOfPassengerStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_star_rating");
                    final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stopReason");
                    final int _cursorIndexOfClassificationLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationLabel");
                    final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPoints");
                    final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
                    final int _cursorIndexOfStarRatingNight = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingNight");
                    final int _cursorIndexOfStarRatingSmoothness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSmoothness");
                    final int _cursorIndexOfStarRatingAwareness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAwareness");
                    final int _cursorIndexOfStarRatingRoads = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingRoads");
                    final int _cursorIndexOfPassengerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerScore");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfTagOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "tagOnly");
                    final int _cursorIndexOfNightDrivingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "nightDrivingSeconds");
                    final int _cursorIndexOfPhoneMotionSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMotionSeconds");
                    final int _cursorIndexOfSpeedingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "speedingSeconds");
                    final int _cursorIndexOfIdleSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "idleSeconds");
                    final int _cursorIndexOfTransportationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "transportation_mode");
                    // The list is freshly allocated on each run, so a subscriber holding an
                    // earlier emission does not see it change when the table is queried again.
                    final List<DriveV1> _result = new ArrayList<DriveV1>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DriveV1 _item;
                        _item = new DriveV1();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDatasetId)) {
                            _item.dataset_id = null;
                        } else {
                            _item.dataset_id = _cursor.getInt(_cursorIndexOfDatasetId);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _item.user_id = null;
                        } else {
                            _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                            _item.vehicle_id = null;
                        } else {
                            _item.vehicle_id = _cursor.getString(_cursorIndexOfVehicleId);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHide)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHide);
                        }
                        final Boolean _tmp_1;
                        _tmp_1 = _tmp == null ? null : _tmp != 0;
                        _item.hide = _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
                            _item.utc_offset = null;
                        } else {
                            _item.utc_offset = _cursor.getString(_cursorIndexOfUtcOffset);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStart);
                        }
                        _item.start = __roomConverters.getDateTimePosition(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
                        }
                        _item.end = __roomConverters.getDateTimePosition(_tmp_3);
                        if (_cursor.isNull(_cursorIndexOfDistanceMapmatchedKm)) {
                            _item.distanceMapmatchedKm = null;
                        } else {
                            _item.distanceMapmatchedKm = _cursor.getFloat(_cursorIndexOfDistanceMapmatchedKm);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRating)) {
                            _item.starRating = null;
                        } else {
                            _item.starRating = _cursor.getFloat(_cursorIndexOfStarRating);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingAccel)) {
                            _item.starRatingAccel = null;
                        } else {
                            _item.starRatingAccel = _cursor.getFloat(_cursorIndexOfStarRatingAccel);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingBrake)) {
                            _item.starRatingBrake = null;
                        } else {
                            _item.starRatingBrake = _cursor.getFloat(_cursorIndexOfStarRatingBrake);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingTurn)) {
                            _item.starRatingTurn = null;
                        } else {
                            _item.starRatingTurn = _cursor.getFloat(_cursorIndexOfStarRatingTurn);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingSpeeding)) {
                            _item.starRatingSpeeding = null;
                        } else {
                            _item.starRatingSpeeding = _cursor.getFloat(_cursorIndexOfStarRatingSpeeding);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingPhoneMotion)) {
                            _item.starRatingPhoneMotion = null;
                        } else {
                            _item.starRatingPhoneMotion = _cursor.getFloat(_cursorIndexOfStarRatingPhoneMotion);
                        }
                        if (_cursor.isNull(_cursorIndexOfNight)) {
                            _item.night = null;
                        } else {
                            _item.night = _cursor.getString(_cursorIndexOfNight);
                        }
                        if (_cursor.isNull(_cursorIndexOfTagMacAddress)) {
                            _item.tag_mac_address = null;
                        } else {
                            _item.tag_mac_address = _cursor.getString(_cursorIndexOfTagMacAddress);
                        }
                        if (_cursor.isNull(_cursorIndexOfPassengerStarRating)) {
                            _item.passenger_star_rating = null;
                        } else {
                            _item.passenger_star_rating = _cursor.getFloat(_cursorIndexOfPassengerStarRating);
                        }
                        if (_cursor.isNull(_cursorIndexOfStopReason)) {
                            _item.stopReason = null;
                        } else {
                            _item.stopReason = _cursor.getString(_cursorIndexOfStopReason);
                        }
                        if (_cursor.isNull(_cursorIndexOfClassificationLabel)) {
                            _item.classificationLabel = null;
                        } else {
                            _item.classificationLabel = _cursor.getString(_cursorIndexOfClassificationLabel);
                        }
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfWayPoints)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfWayPoints);
                        }
                        _item.wayPoints = __roomConverters.getListWayPoints(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfEvents)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfEvents);
                        }
                        _item.events = __roomConverters.getLists(_tmp_5);
                        if (_cursor.isNull(_cursorIndexOfStarRatingNight)) {
                            _item.starRatingNight = null;
                        } else {
                            _item.starRatingNight = _cursor.getFloat(_cursorIndexOfStarRatingNight);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingSmoothness)) {
                            _item.starRatingSmoothness = null;
                        } else {
                            _item.starRatingSmoothness = _cursor.getFloat(_cursorIndexOfStarRatingSmoothness);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingAwareness)) {
                            _item.starRatingAwareness = null;
                        } else {
                            _item.starRatingAwareness = _cursor.getFloat(_cursorIndexOfStarRatingAwareness);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingRoads)) {
                            _item.starRatingRoads = null;
                        } else {
                            _item.starRatingRoads = _cursor.getFloat(_cursorIndexOfStarRatingRoads);
                        }
                        if (_cursor.isNull(_cursorIndexOfPassengerScore)) {
                            _item.passengerScore = null;
                        } else {
                            _item.passengerScore = _cursor.getFloat(_cursorIndexOfPassengerScore);
                        }
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _item.score = null;
                        } else {
                            _item.score = _cursor.getFloat(_cursorIndexOfScore);
                        }
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTagOnly)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfTagOnly);
                        }
                        final Boolean _tmp_7;
                        _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
                        _item.tagOnly = _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfNightDrivingSeconds)) {
                            _item.nightDrivingSeconds = null;
                        } else {
                            _item.nightDrivingSeconds = _cursor.getInt(_cursorIndexOfNightDrivingSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneMotionSeconds)) {
                            _item.phoneMotionSeconds = null;
                        } else {
                            _item.phoneMotionSeconds = _cursor.getInt(_cursorIndexOfPhoneMotionSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfSpeedingSeconds)) {
                            _item.speedingSeconds = null;
                        } else {
                            _item.speedingSeconds = _cursor.getInt(_cursorIndexOfSpeedingSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfIdleSeconds)) {
                            _item.idleSeconds = null;
                        } else {
                            _item.idleSeconds = _cursor.getInt(_cursorIndexOfIdleSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfTransportationMode)) {
                            _item.transportationMode = null;
                        } else {
                            _item.transportationMode = _cursor.getString(_cursorIndexOfTransportationMode);
                        }
                        _result.add(_item);
                    }
                    // The empty-table case yields an empty list, so every signal produces an
                    // emission.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // Builds the flowable for drives_table on the database's query executor.
        final Executor _queryExecutor = __db.getQueryExecutor();
        // Wrapping the executor as a Scheduler lets the operators below hop onto the threads the
        // database runs its queries on.
        final Scheduler _scheduler = Schedulers.from(_queryExecutor);
        // The Maybe is built once and re-subscribed by flatMapMaybe for each signal. Every
        // subscription calls the callable again, so each signal runs a new query.
        final Maybe<List<DriveV1>> _maybe = Maybe.fromCallable(_callable);
        final FlowableOnSubscribe<Object> _source = new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(final FlowableEmitter<Object> emitter) {
                // The observer watches drives_table only; it is keyed by that table name.
                final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer(new String[]{"drives_table"}) {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        // Invalidations that arrive after cancellation are dropped. The emitted
                        // value is a plain TRUE because only the fact of a change matters; the
                        // data itself comes from re-running the query.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(Boolean.TRUE);
                        }
                    }
                };
                // The observer is added only for a live subscription. setDisposable removes it
                // from the tracker once the subscription is cancelled or disposed, so a cancelled
                // stream stops receiving invalidations.
                if (!emitter.isCancelled()) {
                    __db.getInvalidationTracker().addObserver(_observer);
                    emitter.setDisposable(Disposables.fromAction(() -> __db.getInvalidationTracker().removeObserver(_observer)));
                }
                // Emits once at subscription so the first query runs without waiting for a change.
                if (!emitter.isCancelled()) {
                    emitter.onNext(Boolean.TRUE);
                }
            }
        };
        // With LATEST, when the downstream has no outstanding request, older undelivered signals
        // are dropped in favour of the newest one instead of raising a
        // MissingBackpressureException. Since every signal means the same thing, losing the older
        // ones loses no data.
        final BackpressureStrategy _strategy = BackpressureStrategy.LATEST;
        // Subscription, unsubscription and the callable all run on the database query executor.
        return Flowable.create(_source, _strategy)
                .subscribeOn(_scheduler)
                .unsubscribeOn(_scheduler)
                .observeOn(_scheduler)
                .flatMapMaybe(signal -> _maybe);
    }

    @Override
    public LiveData getTrip(final String id) {
        final String _sql = "SELECT * from drives_table WHERE drives_table.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final InvalidationTracker _invalidationTracker = __db.getInvalidationTracker();
        // The bound statement is released in finalize, as in the Flowable query. It is reused on
        // every re-query and only goes back to the pool when the callable is collected.
        final Callable<DriveV1> _callable = new Callable<DriveV1>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public DriveV1 call() {
                // This query uses no transaction and no cursor copy. Only the first row is read,
                // so any further row with the same id is ignored.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDatasetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataset_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
                    final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                    final int _cursorIndexOfUtcOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_offset");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfDistanceMapmatchedKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMapmatchedKm");
                    final int _cursorIndexOfStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "starRating");
                    final int _cursorIndexOfStarRatingAccel = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAccel");
                    final int _cursorIndexOfStarRatingBrake = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingBrake");
                    final int _cursorIndexOfStarRatingTurn = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingTurn");
                    final int _cursorIndexOfStarRatingSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSpeeding");
                    final int _cursorIndexOfStarRatingPhoneMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingPhoneMotion");
                    final int _cursorIndexOfNight = CursorUtil.getColumnIndexOrThrow(_cursor, "night");
                    final int _cursorIndexOfTagMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_mac_address");
                    final int _cursorIndexOfPassengerStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_star_rating");
                    final int _cursorIndexOfStopReason = CursorUtil.getColumnIndexOrThrow(_cursor, "stopReason");
                    final int _cursorIndexOfClassificationLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationLabel");
                    final int _cursorIndexOfWayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "wayPoints");
                    final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
                    final int _cursorIndexOfStarRatingNight = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingNight");
                    final int _cursorIndexOfStarRatingSmoothness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingSmoothness");
                    final int _cursorIndexOfStarRatingAwareness = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingAwareness");
                    final int _cursorIndexOfStarRatingRoads = CursorUtil.getColumnIndexOrThrow(_cursor, "starRatingRoads");
                    final int _cursorIndexOfPassengerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerScore");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfTagOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "tagOnly");
                    final int _cursorIndexOfNightDrivingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "nightDrivingSeconds");
                    final int _cursorIndexOfPhoneMotionSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMotionSeconds");
                    final int _cursorIndexOfSpeedingSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "speedingSeconds");
                    final int _cursorIndexOfIdleSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "idleSeconds");
                    final int _cursorIndexOfTransportationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "transportation_mode");
                    final DriveV1 _result;
                    // An empty cursor gives null, and the LiveData posts that null as its value,
                    // for example after the watched drive is deleted.
                    if (_cursor.moveToFirst()) {
                        _result = new DriveV1();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _result.id = null;
                        } else {
                            _result.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDatasetId)) {
                            _result.dataset_id = null;
                        } else {
                            _result.dataset_id = _cursor.getInt(_cursorIndexOfDatasetId);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _result.user_id = null;
                        } else {
                            _result.user_id = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                            _result.vehicle_id = null;
                        } else {
                            _result.vehicle_id = _cursor.getString(_cursorIndexOfVehicleId);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHide)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHide);
                        }
                        final Boolean _tmp_1;
                        _tmp_1 = _tmp == null ? null : _tmp != 0;
                        _result.hide = _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
                            _result.utc_offset = null;
                        } else {
                            _result.utc_offset = _cursor.getString(_cursorIndexOfUtcOffset);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStart);
                        }
                        _result.start = __roomConverters.getDateTimePosition(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEnd);
                        }
                        _result.end = __roomConverters.getDateTimePosition(_tmp_3);
                        if (_cursor.isNull(_cursorIndexOfDistanceMapmatchedKm)) {
                            _result.distanceMapmatchedKm = null;
                        } else {
                            _result.distanceMapmatchedKm = _cursor.getFloat(_cursorIndexOfDistanceMapmatchedKm);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRating)) {
                            _result.starRating = null;
                        } else {
                            _result.starRating = _cursor.getFloat(_cursorIndexOfStarRating);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingAccel)) {
                            _result.starRatingAccel = null;
                        } else {
                            _result.starRatingAccel = _cursor.getFloat(_cursorIndexOfStarRatingAccel);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingBrake)) {
                            _result.starRatingBrake = null;
                        } else {
                            _result.starRatingBrake = _cursor.getFloat(_cursorIndexOfStarRatingBrake);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingTurn)) {
                            _result.starRatingTurn = null;
                        } else {
                            _result.starRatingTurn = _cursor.getFloat(_cursorIndexOfStarRatingTurn);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingSpeeding)) {
                            _result.starRatingSpeeding = null;
                        } else {
                            _result.starRatingSpeeding = _cursor.getFloat(_cursorIndexOfStarRatingSpeeding);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingPhoneMotion)) {
                            _result.starRatingPhoneMotion = null;
                        } else {
                            _result.starRatingPhoneMotion = _cursor.getFloat(_cursorIndexOfStarRatingPhoneMotion);
                        }
                        if (_cursor.isNull(_cursorIndexOfNight)) {
                            _result.night = null;
                        } else {
                            _result.night = _cursor.getString(_cursorIndexOfNight);
                        }
                        if (_cursor.isNull(_cursorIndexOfTagMacAddress)) {
                            _result.tag_mac_address = null;
                        } else {
                            _result.tag_mac_address = _cursor.getString(_cursorIndexOfTagMacAddress);
                        }
                        if (_cursor.isNull(_cursorIndexOfPassengerStarRating)) {
                            _result.passenger_star_rating = null;
                        } else {
                            _result.passenger_star_rating = _cursor.getFloat(_cursorIndexOfPassengerStarRating);
                        }
                        if (_cursor.isNull(_cursorIndexOfStopReason)) {
                            _result.stopReason = null;
                        } else {
                            _result.stopReason = _cursor.getString(_cursorIndexOfStopReason);
                        }
                        if (_cursor.isNull(_cursorIndexOfClassificationLabel)) {
                            _result.classificationLabel = null;
                        } else {
                            _result.classificationLabel = _cursor.getString(_cursorIndexOfClassificationLabel);
                        }
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfWayPoints)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfWayPoints);
                        }
                        _result.wayPoints = __roomConverters.getListWayPoints(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfEvents)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfEvents);
                        }
                        _result.events = __roomConverters.getLists(_tmp_5);
                        if (_cursor.isNull(_cursorIndexOfStarRatingNight)) {
                            _result.starRatingNight = null;
                        } else {
                            _result.starRatingNight = _cursor.getFloat(_cursorIndexOfStarRatingNight);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingSmoothness)) {
                            _result.starRatingSmoothness = null;
                        } else {
                            _result.starRatingSmoothness = _cursor.getFloat(_cursorIndexOfStarRatingSmoothness);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingAwareness)) {
                            _result.starRatingAwareness = null;
                        } else {
                            _result.starRatingAwareness = _cursor.getFloat(_cursorIndexOfStarRatingAwareness);
                        }
                        if (_cursor.isNull(_cursorIndexOfStarRatingRoads)) {
                            _result.starRatingRoads = null;
                        } else {
                            _result.starRatingRoads = _cursor.getFloat(_cursorIndexOfStarRatingRoads);
                        }
                        if (_cursor.isNull(_cursorIndexOfPassengerScore)) {
                            _result.passengerScore = null;
                        } else {
                            _result.passengerScore = _cursor.getFloat(_cursorIndexOfPassengerScore);
                        }
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _result.score = null;
                        } else {
                            _result.score = _cursor.getFloat(_cursorIndexOfScore);
                        }
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTagOnly)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfTagOnly);
                        }
                        final Boolean _tmp_7;
                        _tmp_7 = _tmp_6 == null ? null : _tmp_6 != 0;
                        _result.tagOnly = _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfNightDrivingSeconds)) {
                            _result.nightDrivingSeconds = null;
                        } else {
                            _result.nightDrivingSeconds = _cursor.getInt(_cursorIndexOfNightDrivingSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneMotionSeconds)) {
                            _result.phoneMotionSeconds = null;
                        } else {
                            _result.phoneMotionSeconds = _cursor.getInt(_cursorIndexOfPhoneMotionSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfSpeedingSeconds)) {
                            _result.speedingSeconds = null;
                        } else {
                            _result.speedingSeconds = _cursor.getInt(_cursorIndexOfSpeedingSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfIdleSeconds)) {
                            _result.idleSeconds = null;
                        } else {
                            _result.idleSeconds = _cursor.getInt(_cursorIndexOfIdleSeconds);
                        }
                        if (_cursor.isNull(_cursorIndexOfTransportationMode)) {
                            _result.transportationMode = null;
                        } else {
                            _result.transportationMode = _cursor.getString(_cursorIndexOfTransportationMode);
                        }
                    } else {
                        _result = null;
                    }
                    // The result is a new DriveV1 on each run, so observers receive a distinct
                    // object after every change.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // The LiveData re-runs the callable whenever drives_table is invalidated.
        return _invalidationTracker.createLiveData(new String[]{"drives_table"}, false, _callable);
    }

    @Override
    public int getNumberOfTrips() {
        final String _sql = "SELECT COUNT(*) FROM drives_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private void __fetchRelationshipeventsTableAscomTalvarioDrivewellApiPojoEventV1(
            final ArrayMap<String, ArrayList<EventV1>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map would build an IN list with no parameters, so the helper returns before any
        // query is made.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Key sets above 999 entries are fetched in batches.
        if (_map.size() > 999) {
            // Each batch map shares the caller's list objects through valueAt, so rows appended by
            // the recursive call end up in the lists held by _map. With 2500 keys the loop sends
            // 999, then another 999, and the final 502 after the loop. Every batch has at most 999
            // keys, so the recursion takes the non-batched path.
            ArrayMap<String, ArrayList<EventV1>> _recursiveFetchMap = new ArrayMap<String, ArrayList<EventV1>>(999);
            final int __mapKeySetSize = _map.size();
            int __mapKeyIndex = 0;
            int __limit = 0;
            while (__mapKeyIndex < __mapKeySetSize) {
                _recursiveFetchMap.put(_map.keyAt(__mapKeyIndex), _map.valueAt(__mapKeyIndex));
                __mapKeyIndex++;
                __limit++;
                if (__limit == 999) {
                    __fetchRelationshipeventsTableAscomTalvarioDrivewellApiPojoEventV1(_recursiveFetchMap);
                    _recursiveFetchMap = new ArrayMap<String, ArrayList<EventV1>>(999);
                    __limit = 0;
                }
            }
            // Sends the last partial batch. When the key count is an exact multiple of 999,
            // __limit is 0 here and nothing extra is sent.
            if (__limit > 0) {
                __fetchRelationshipeventsTableAscomTalvarioDrivewellApiPojoEventV1(_recursiveFetchMap);
            }
            return;
        }
        // The columns are listed explicitly instead of with *, which fixes their positions and
        // lets the indexes below be constants.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`event_index`,`event_type`,`ts`,`lat`,`lon`,`value`,`map_event_type`,`isSevere`,`minor`,`speedKmh`,`durationSec`,`speed_delta_kmh`,`duration_for_speed_delta_sec`,`turn_dps`,`speedLimitKmh`,`sub_type` FROM `events_table` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no others: 3 keys give "IN (?,?,?)" and an argument count of 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order. The rows need not come back in that order,
        // because each row finds its list through its own id.
        for (String _item : (Iterable<String>) __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // id is located by name as the link back to the map. If the cursor has no such column,
            // the helper returns and leaves the lists unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfEventIndex = 1;
            final int _cursorIndexOfEventType = 2;
            final int _cursorIndexOfTs = 3;
            final int _cursorIndexOfLat = 4;
            final int _cursorIndexOfLon = 5;
            final int _cursorIndexOfValue = 6;
            final int _cursorIndexOfMapEventType = 7;
            final int _cursorIndexOfIsSevere = 8;
            final int _cursorIndexOfMinor = 9;
            final int _cursorIndexOfSpeedKmh = 10;
            final int _cursorIndexOfDurationSec = 11;
            final int _cursorIndexOfSpeedDeltaKmh = 12;
            final int _cursorIndexOfDurationForSpeedDeltaSec = 13;
            final int _cursorIndexOfTurnDps = 14;
            final int _cursorIndexOfSpeedLimitKmh = 15;
            final int _cursorIndexOfSubType = 16;
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    // getOrDefault returns null for an id that has no list, and that row is
                    // dropped.
                    final ArrayList<EventV1> _tmpRelation = _map.getOrDefault(_tmpKey, null);
                    if (_tmpRelation != null) {
                        final EventV1 _item_1;
                        _item_1 = new EventV1();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item_1.id = null;
                        } else {
                            _item_1.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfEventIndex)) {
                            _item_1.eventIndex = null;
                        } else {
                            _item_1.eventIndex = _cursor.getInt(_cursorIndexOfEventIndex);
                        }
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _item_1.event_type = null;
                        } else {
                            _item_1.event_type = _cursor.getInt(_cursorIndexOfEventType);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfTs)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfTs);
                        }
                        // ts is read as a nullable long and turned into a date by the static
                        // RoomConverters.fromTimestamp. The other decoding here uses the shared
                        // converter instance.
                        _item_1.ts = RoomConverters.fromTimestamp(_tmp);
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _item_1.lat = null;
                        } else {
                            _item_1.lat = _cursor.getFloat(_cursorIndexOfLat);
                        }
                        if (_cursor.isNull(_cursorIndexOfLon)) {
                            _item_1.lon = null;
                        } else {
                            _item_1.lon = _cursor.getFloat(_cursorIndexOfLon);
                        }
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _item_1.value = null;
                        } else {
                            _item_1.value = _cursor.getDouble(_cursorIndexOfValue);
                        }
                        final int _tmp_1;
                        // map_event_type is read with getInt without an isNull check, so a
                        // primitive int always reaches getMapEventType. durationSec below is read
                        // the same way, with getFloat.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfMapEventType);
                        _item_1.mapEventType = __roomConverters.getMapEventType(_tmp_1);
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsSevere)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSevere);
                        }
                        final Boolean _tmp_3;
                        // isSevere and minor use the 0/1 Boolean decoding: NULL stays null and any
                        // non-zero value becomes true.
                        _tmp_3 = _tmp_2 == null ? null : _tmp_2 != 0;
                        _item_1.isSevere = _tmp_3;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMinor)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfMinor);
                        }
                        final Boolean _tmp_5;
                        _tmp_5 = _tmp_4 == null ? null : _tmp_4 != 0;
                        _item_1.minor = _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfSpeedKmh)) {
                            _item_1.speedKmh = null;
                        } else {
                            _item_1.speedKmh = _cursor.getDouble(_cursorIndexOfSpeedKmh);
                        }
                        _item_1.durationSec = _cursor.getFloat(_cursorIndexOfDurationSec);
                        if (_cursor.isNull(_cursorIndexOfSpeedDeltaKmh)) {
                            _item_1.speedDeltaKmh = null;
                        } else {
                            _item_1.speedDeltaKmh = _cursor.getFloat(_cursorIndexOfSpeedDeltaKmh);
                        }
                        if (_cursor.isNull(_cursorIndexOfDurationForSpeedDeltaSec)) {
                            _item_1.durationForSpeedDeltaSec = null;
                        } else {
                            _item_1.durationForSpeedDeltaSec = _cursor.getFloat(_cursorIndexOfDurationForSpeedDeltaSec);
                        }
                        if (_cursor.isNull(_cursorIndexOfTurnDps)) {
                            _item_1.turnDps = null;
                        } else {
                            _item_1.turnDps = _cursor.getFloat(_cursorIndexOfTurnDps);
                        }
                        if (_cursor.isNull(_cursorIndexOfSpeedLimitKmh)) {
                            _item_1.speedLimitKmh = null;
                        } else {
                            _item_1.speedLimitKmh = _cursor.getDouble(_cursorIndexOfSpeedLimitKmh);
                        }
                        if (_cursor.isNull(_cursorIndexOfSubType)) {
                            _item_1.subType = null;
                        } else {
                            _item_1.subType = _cursor.getString(_cursorIndexOfSubType);
                        }
                        // The event is appended to the list owned by the caller's map, which is
                        // how getDriveDetailsJoined later sees it.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    private void __fetchRelationshipwayPointsTableAscomTalvarioDrivewellApiPojoWaypointV1(
            final ArrayMap<String, ArrayList<WaypointV1>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Key sets above 999 entries are fetched in batches.
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<WaypointV1>> _recursiveFetchMap = new ArrayMap<String, ArrayList<WaypointV1>>(999);
            final int __mapKeySetSize = _map.size();
            int __mapKeyIndex = 0;
            int __limit = 0;
            while (__mapKeyIndex < __mapKeySetSize) {
                _recursiveFetchMap.put(_map.keyAt(__mapKeyIndex), _map.valueAt(__mapKeyIndex));
                __mapKeyIndex++;
                __limit++;
                if (__limit == 999) {
                    __fetchRelationshipwayPointsTableAscomTalvarioDrivewellApiPojoWaypointV1(_recursiveFetchMap);
                    _recursiveFetchMap = new ArrayMap<String, ArrayList<WaypointV1>>(999);
                    __limit = 0;
                }
            }
            if (__limit > 0) {
                __fetchRelationshipwayPointsTableAscomTalvarioDrivewellApiPojoWaypointV1(_recursiveFetchMap);
            }
            return;
        }
        // Eleven columns in a fixed order, so indexes 0 to 10 below are constants: lat is 2, ts is
        // 4 and prepended is 10.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`order_index`,`lat`,`lon`,`ts`,`avg_moving_speed_kmh`,`max_speed_kmh`,`speed_limit_kmh`,`phone_motion`,`display_code`,`prepended` FROM `way_points_table` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : (Iterable<String>) __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // A missing id column ends the helper at once with the lists unchanged, the same as in
            // the events helper.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOrderIndex = 1;
            final int _cursorIndexOfLat = 2;
            final int _cursorIndexOfLon = 3;
            final int _cursorIndexOfTs = 4;
            final int _cursorIndexOfAvgMovingSpeedKmh = 5;
            final int _cursorIndexOfMaxSpeedKmh = 6;
            final int _cursorIndexOfSpeedLimitKmh = 7;
            final int _cursorIndexOfPhoneMotion = 8;
            final int _cursorIndexOfDisplayCode = 9;
            final int _cursorIndexOfPrepended = 10;
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<WaypointV1> _tmpRelation = _map.getOrDefault(_tmpKey, null);
                    if (_tmpRelation != null) {
                        final WaypointV1 _item_1;
                        // lat through prepended are gathered into locals first because WaypointV1
                        // takes them through its nine-argument constructor. id and order_index are
                        // assigned as fields only after the object is built.
                        final Float _tmpLat;
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _tmpLat = null;
                        } else {
                            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                        }
                        final Float _tmpLon;
                        if (_cursor.isNull(_cursorIndexOfLon)) {
                            _tmpLon = null;
                        } else {
                            _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
                        }
                        final Date _tmpTs;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfTs)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfTs);
                        }
                        // A NULL ts column reaches the static converter as a null Long.
                        _tmpTs = RoomConverters.fromTimestamp(_tmp);
                        final Double _tmpAvgMovingSpeedKmh;
                        if (_cursor.isNull(_cursorIndexOfAvgMovingSpeedKmh)) {
                            _tmpAvgMovingSpeedKmh = null;
                        } else {
                            _tmpAvgMovingSpeedKmh = _cursor.getDouble(_cursorIndexOfAvgMovingSpeedKmh);
                        }
                        final Double _tmpMaxSpeedKmh;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeedKmh)) {
                            _tmpMaxSpeedKmh = null;
                        } else {
                            _tmpMaxSpeedKmh = _cursor.getDouble(_cursorIndexOfMaxSpeedKmh);
                        }
                        final Double _tmpSpeedLimitKmh;
                        if (_cursor.isNull(_cursorIndexOfSpeedLimitKmh)) {
                            _tmpSpeedLimitKmh = null;
                        } else {
                            _tmpSpeedLimitKmh = _cursor.getDouble(_cursorIndexOfSpeedLimitKmh);
                        }
                        final Integer _tmpPhoneMotion;
                        if (_cursor.isNull(_cursorIndexOfPhoneMotion)) {
                            _tmpPhoneMotion = null;
                        } else {
                            _tmpPhoneMotion = _cursor.getInt(_cursorIndexOfPhoneMotion);
                        }
                        final String _tmpDisplayCodeRaw;
                        if (_cursor.isNull(_cursorIndexOfDisplayCode)) {
                            _tmpDisplayCodeRaw = null;
                        } else {
                            _tmpDisplayCodeRaw = _cursor.getString(_cursorIndexOfDisplayCode);
                        }
                        final Integer[] _tmpDisplayCode;
                        // display_code is stored as text and turned into an Integer array by
                        // toArrayIntegers. The converter receives null when the column is NULL.
                        _tmpDisplayCode = __roomConverters.toArrayIntegers(_tmpDisplayCodeRaw);
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPrepended)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPrepended);
                        }
                        final Boolean _tmpPrepended;
                        // prepended is decoded the same way as the other flags: NULL stays null
                        // and any non-zero value becomes true.
                        _tmpPrepended = _tmp_1 == null ? null : _tmp_1 != 0;
                        // The argument order is lat, lon, ts, average moving speed, max speed,
                        // speed limit, phone motion, display code, prepended. The three speeds are
                        // all Double, so swapping two of them would still compile while putting
                        // values in the wrong fields.
                        _item_1 = new WaypointV1(_tmpLat, _tmpLon, _tmpTs, _tmpAvgMovingSpeedKmh, _tmpMaxSpeedKmh, _tmpSpeedLimitKmh, _tmpPhoneMotion, _tmpDisplayCode, _tmpPrepended);
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item_1.id = null;
                        } else {
                            _item_1.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                            _item_1.order_index = null;
                        } else {
                            _item_1.order_index = _cursor.getInt(_cursorIndexOfOrderIndex);
                        }
                        // The waypoint is appended to the caller's list, in the order the cursor
                        // returns its rows.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
