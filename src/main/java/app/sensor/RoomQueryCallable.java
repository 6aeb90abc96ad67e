/*
 * Runs one Room database operation against a DAO supplied by the caller, and call() picks the
 * operation from an integer kind. Query kinds take a RoomSQLiteQuery as payload and run it through
 * DBUtil.query. They map each cursor row into a sensor model object by fixed column names, and in
 * a finally block they close the cursor and release the query. Write kinds take a List, or a
 * single CollectOnlyPeriodData for kind 23. They pass it to one of the DAO's delete, insert or
 * update adapters inside a transaction and return Kotlin's Unit. The three constructor values must
 * agree: the owner must be the DAO type that the chosen branch casts to, and the payload must be
 * what that branch reads, or a ClassCastException ends the call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceLocation;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one DAO operation picked by {@code kind}: either a query whose rows are mapped
 * to model objects, or a batch write done inside a transaction.
 */
public final class RoomQueryCallable implements Callable {
    /**
     * Selects the branch in call(). Values 0 through 27 each have their own case. Any other value,
     * including negatives and anything above 27, falls to the default branch, which updates
     * LocationData rows.
     */
    public final int kind;
    /**
     * The DAO (the CollectOnlyPeriodDao for kinds 2 and 23) whose database the operation runs
     * against. Its runtime type has to match the cast made by the selected branch.
     */
    public final Object owner;
    /**
     * For query kinds (0 to 4, 6, 10, 13, 15, 19 to 21 and 25) this is a RoomSQLiteQuery that
     * call() releases once it is done. For kind 23 it is one CollectOnlyPeriodData. For every
     * other kind it is a List of entities passed straight to a DAO adapter.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them. An owner or payload of the wrong type only
     * shows up later, as a ClassCastException thrown from inside call().
     */
    public RoomQueryCallable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Switches on kind and returns one of three things: an ArrayList of mapped rows, a single
     * CollectOnlyPeriodData or null for kind 2, or Unit.INSTANCE for writes. Exceptions from
     * casts, SQL, adapters or Kotlin null checks reach the caller only after the branch's finally
     * block has cleaned up. Nothing here moves work to another thread, so the caller's thread runs
     * it.
     */
    @Override
    public final Object call() {
        // Shared result for the write branches. Branches that return kotlin.Unit.INSTANCE directly
        // hand back the same singleton, so callers see one value either way.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Kind 0 reads quaternion rows.
                QuaternionDataDao dao = (QuaternionDataDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                // With maybeCopy set to false, DBUtil.query returns the live cursor rather than a
                // copied one. The null cancellation signal means the read cannot be cancelled
                // partway through.
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    // Each column index is looked up once by name before the loop, so the per-row
                    // code only does positional reads. The query held in payload must select each
                    // of these names.
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int q_w = androidx.room.util.CursorUtil.getColumnIndex(query, "q_w");
                    int q_x = androidx.room.util.CursorUtil.getColumnIndex(query, "q_x");
                    int q_y = androidx.room.util.CursorUtil.getColumnIndex(query, "q_y");
                    int q_z = androidx.room.util.CursorUtil.getColumnIndex(query, "q_z");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    // Sizing the list from getCount avoids regrowth. A query with no rows gives an
                    // empty list here, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The arguments are positional and follow QuaternionData's parameter
                        // order: timestamp, w, x, y, z, tracking state and id. A reordered column
                        // read would silently swap components.
                        arrayList.add(new QuaternionData(query.getLong(time_unix_epoch), query.getFloat(q_w), query.getFloat(q_x), query.getFloat(q_y), query.getFloat(q_z), query.getString(tracking_state), query.getLong(id)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query both happen in finally, so a
                    // failed row mapping still frees them. After release the RoomSQLiteQuery goes
                    // back to Room's shared pool, and the payload must not be used again.
                    query.close();
                    rawQuery.release();
                }
            }
            case 1: {
                // Kind 1 reads infraction rows, using the same query pattern as kind 0.
                InfractionDataDao dao = (InfractionDataDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int time_zone = androidx.room.util.CursorUtil.getColumnIndex(query, "time_zone");
                    int type = androidx.room.util.CursorUtil.getColumnIndex(query, "type");
                    int value = androidx.room.util.CursorUtil.getColumnIndex(query, "value");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long timestamp = query.getLong(time_unix_epoch);
                        int timeZone = query.getInt(time_zone);
                        String typeValue = query.getString(type);
                        int infractionValue = query.getInt(value);
                        // When the type column is null, checkNotNullParameter throws a
                        // NullPointerException and aborts the whole read. The finally block still
                        // closes the cursor.
                        Intrinsics.checkNotNullParameter(typeValue, "type");
                        // Only type, time zone, value and timestamp come from the row here. The 0L
                        // and 97 arguments are literals passed as they stand. Tracking state and
                        // id are filled in afterward through setters rather than through the
                        // constructor.
                        InfractionData element = new InfractionData(typeValue, 0L, timeZone, infractionValue, 97, timestamp);
                        element.setTrackingState(query.getString(tracking_state));
                        element.setId(query.getLong(id));
                        arrayList.add(element);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 2: {
                // Here the owner is the CollectOnlyPeriodDao; any other owner makes this cast fail.
                androidx.room.RoomDatabase db = ((CollectOnlyPeriodDao) this.owner).database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    // Kind 2 reads the single collect-only period. Its query must return
                    // start_time, encoded_start_time, end_time, encoded_end_time and id.
                    int start_time = androidx.room.util.CursorUtil.getColumnIndex(query, "start_time");
                    int encoded_start_time = androidx.room.util.CursorUtil.getColumnIndex(query, "encoded_start_time");
                    int end_time = androidx.room.util.CursorUtil.getColumnIndex(query, "end_time");
                    int encoded_end_time = androidx.room.util.CursorUtil.getColumnIndex(query, "encoded_end_time");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    // Only the first row is mapped and any later rows are ignored. When the result
                    // is empty, moveToFirst is false and the branch returns null, not an empty
                    // list. Here id is read as an int, unlike the long ids the other branches
                    // read.
                    if (query.moveToFirst()) {
                        return new CollectOnlyPeriodData(query.getLong(start_time), query.getLong(encoded_start_time), query.getLong(end_time), query.getLong(encoded_end_time), query.getInt(id));
                    }
                    return null;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 3: {
                // Kind 3 reads gyroscope rows, with the same mapping pattern as kind 0.
                GyroscopeDataDao dao = (GyroscopeDataDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int gyro_x = androidx.room.util.CursorUtil.getColumnIndex(query, "gyro_x");
                    int gyro_y = androidx.room.util.CursorUtil.getColumnIndex(query, "gyro_y");
                    int gyro_z = androidx.room.util.CursorUtil.getColumnIndex(query, "gyro_z");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The argument order is timestamp, x, y, z, tracking state, id, and it
                        // must match GyroscopeData's constructor.
                        arrayList.add(new GyroscopeData(query.getLong(time_unix_epoch), query.getFloat(gyro_x), query.getFloat(gyro_y), query.getFloat(gyro_z), query.getString(tracking_state), query.getLong(id)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 4: {
                // Kind 4 reads LocationData rows, 18 columns per row.
                LocationDataDao dao = (LocationDataDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int altitude = androidx.room.util.CursorUtil.getColumnIndex(query, "altitude");
                    int battery_level = androidx.room.util.CursorUtil.getColumnIndex(query, "battery_level");
                    int course = androidx.room.util.CursorUtil.getColumnIndex(query, "course");
                    // The Java names horizontalAccuracy and verticalAccuracy hold the indexes of
                    // the snake_case columns horizontal_accuracy and vertical_accuracy.
                    int horizontalAccuracy = androidx.room.util.CursorUtil.getColumnIndex(query, "horizontal_accuracy");
                    int latitude = androidx.room.util.CursorUtil.getColumnIndex(query, "latitude");
                    int longitude = androidx.room.util.CursorUtil.getColumnIndex(query, "longitude");
                    int powered = androidx.room.util.CursorUtil.getColumnIndex(query, "powered");
                    int speed = androidx.room.util.CursorUtil.getColumnIndex(query, "speed");
                    int source = androidx.room.util.CursorUtil.getColumnIndex(query, "source");
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int time_zone = androidx.room.util.CursorUtil.getColumnIndex(query, "time_zone");
                    int verticalAccuracy = androidx.room.util.CursorUtil.getColumnIndex(query, "vertical_accuracy");
                    int wifi_state = androidx.room.util.CursorUtil.getColumnIndex(query, "wifi_state");
                    int audio_context = androidx.room.util.CursorUtil.getColumnIndex(query, "audio_context");
                    int network = androidx.room.util.CursorUtil.getColumnIndex(query, "network");
                    int tracking_config_version = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_config_version");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // All 18 arguments are positional. Adding a column therefore means looking
                        // up its index above and inserting its read at the matching constructor
                        // position. powered and wifi_state are read with getInt. Altitude,
                        // latitude and longitude are read with getDouble, and the text columns
                        // with getString.
                        arrayList.add(new LocationData(query.getDouble(altitude), query.getFloat(battery_level), query.getFloat(course), query.getFloat(horizontalAccuracy), query.getDouble(latitude), query.getDouble(longitude), query.getInt(powered), query.getFloat(speed), query.getString(source), query.getLong(time_unix_epoch), query.getInt(time_zone), query.getFloat(verticalAccuracy), query.getInt(wifi_state), query.getString(audio_context), query.getString(network), query.getString(tracking_config_version), query.getString(tracking_state), query.getLong(id)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 5: {
                // Kind 5 deletes the listed acceleration entities.
                AccelerationDao dao = (AccelerationDao) this.owner;
                List list = (List) this.payload;
                // The transaction starts before the adapter runs, so all deletions commit
                // together. If handleMultiple throws, setTransactionSuccessful is skipped, and
                // endTransaction in finally rolls back every row in the list.
                dao.database.beginTransaction();
                try {
                    ((AccelerationDao) this.owner).deleteAdapter.handleMultiple(list);
                    ((AccelerationDao) this.owner).database.setTransactionSuccessful();
                    // Returning inside try still runs the finally block. endTransaction commits
                    // there because the transaction was marked successful.
                    return unit;
                } finally {
                    // endTransaction is called on the DAO's database whatever the outcome, so
                    // every beginTransaction is matched.
                    dao.database.endTransaction();
                }
            }
            case 6: {
                // Kind 6 reads user-acceleration rows from the accel_x, accel_y and accel_z
                // columns.
                AccelerationDao dao = (AccelerationDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int accel_x = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_x");
                    int accel_y = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_y");
                    int accel_z = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_z");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The argument order is timestamp, x, y, z, tracking state, id, and it
                        // must match UserAccelerationData's constructor.
                        arrayList.add(new UserAccelerationData(query.getLong(time_unix_epoch), query.getFloat(accel_x), query.getFloat(accel_y), query.getFloat(accel_z), query.getString(tracking_state), query.getLong(id)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 7: {
                // Kind 7 is the only list branch that inserts rather than deletes or updates. It
                // writes the listed activity entities through insertAdapter inside a transaction.
                ActivityDataDao dao = (ActivityDataDao) this.owner;
                List list = (List) this.payload;
                dao.database.beginTransaction();
                try {
                    ((ActivityDataDao) this.owner).insertAdapter.insert(list);
                    ((ActivityDataDao) this.owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 8: {
                // Kind 8 deletes significant-motion entities and follows the transaction pattern
                // of kind 5.
                SignificantMotionDao dao = (SignificantMotionDao) this.owner;
                List list = (List) this.payload;
                dao.database.beginTransaction();
                try {
                    ((SignificantMotionDao) this.owner).deleteAdapter.handleMultiple(list);
                    ((SignificantMotionDao) this.owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 9: {
                // Kind 9 deletes heartbeat entities through the DAO's heartbeat deletion adapter,
                // within one transaction.
                HeartbeatDao dao = (HeartbeatDao) this.owner;
                List list = (List) this.payload;
                dao.database.beginTransaction();
                try {
                    ((HeartbeatDao) this.owner).__deletionAdapterOfHeartbeatData.handleMultiple(list);
                    ((HeartbeatDao) this.owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 10: {
                // Kind 10 reads significant-motion rows.
                SignificantMotionDao dao = (SignificantMotionDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int reported_time = androidx.room.util.CursorUtil.getColumnIndex(query, "reported_time");
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int battery_level = androidx.room.util.CursorUtil.getColumnIndex(query, "battery_level");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long reportedTime = query.getLong(reported_time);
                        long timestamp = query.getLong(time_unix_epoch);
                        float batteryLevel = query.getFloat(battery_level);
                        String trackingState = query.getString(tracking_state);
                        long longId = query.getLong(id);
                        // A null tracking_state makes checkNotNullParameter throw and abandon the
                        // read. reported_time, time_unix_epoch and battery_level are primitives,
                        // so they need no such check.
                        Intrinsics.checkNotNullParameter(trackingState, "trackingState");
                        // The 0L argument is a fixed literal and is not read from any column. id
                        // comes last.
                        arrayList.add(new SignificantMotionData(reportedTime, timestamp, batteryLevel, trackingState, 0L, longId));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 11: {
                // Kind 11 deletes gravity entities.
                GravityDao dao = (GravityDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = dao.database;
                // db and db2 are the same DAO database reference, read twice. Begin and end are
                // therefore paired on one database.
                androidx.room.RoomDatabase db2 = dao.database;
                db.beginTransaction();
                try {
                    ((GravityDao) this.owner).__deletionAdapterOfGravityData.handleMultiple(list);
                    ((GravityDao) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            case 12: {
                // Kind 12 deletes event entities through deletionAdapter in one transaction.
                EventDataDao eventDao = (EventDataDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = eventDao.database;
                androidx.room.RoomDatabase db2 = eventDao.database;
                db.beginTransaction();
                try {
                    ((EventDataDao) this.owner).deletionAdapter.handleMultiple(list);
                    ((EventDataDao) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            case 13: {
                // Kind 13 reads gravity rows. GravityData is built from columns named accel_x,
                // accel_y and accel_z, the same names kind 6 reads.
                GravityDao dao = (GravityDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int accel_x = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_x");
                    int accel_y = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_y");
                    int accel_z = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_z");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The argument order is timestamp, x, y, z, tracking state, id.
                        arrayList.add(new GravityData(query.getLong(time_unix_epoch), query.getFloat(accel_x), query.getFloat(accel_y), query.getFloat(accel_z), query.getString(tracking_state), query.getLong(id)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 14: {
                // Kind 14 passes the list to the accelerometer DAO's sharedStatement adapter,
                // inside a transaction that commits only if every element succeeds.
                AccelerometerDao accelerometerDao = (AccelerometerDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = accelerometerDao.database;
                androidx.room.RoomDatabase db2 = accelerometerDao.database;
                db.beginTransaction();
                try {
                    ((AccelerometerDao) this.owner).sharedStatement.handleMultiple(list);
                    ((AccelerometerDao) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            case 15: {
                // Kind 15 reads event rows whose values column holds JSON text.
                EventDataDao dao = (EventDataDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int type = androidx.room.util.CursorUtil.getColumnIndex(query, "type");
                    int values = androidx.room.util.CursorUtil.getColumnIndex(query, "values");
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The type and values strings are read first. Each is null-checked before
                        // it is used.
                        String typeValue = query.getString(type);
                        String jsonString = query.getString(values);
                        // fails fast when the converter is missing
                        dao.lock.getClass();
                        // When the values column is null, this throws before Gson ever sees the
                        // text, aborting the read.
                        Intrinsics.checkNotNullParameter(jsonString, "string");
                        // Parsing uses the Gson instance held by SensorDefaults.defaultFlow.
                        // Malformed JSON makes Gson throw, and that exception propagates out of
                        // call() after the finally block cleans up.
                        Object fromJson = ((com.google.gson.Gson) SensorDefaults.defaultFlow.getValue()).fromJson(jsonString, com.google.gson.JsonObject.class);
                        // A null parse result fails this check with a NullPointerException rather
                        // than storing a null JsonObject.
                        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                        com.google.gson.JsonObject eventValues = (com.google.gson.JsonObject) fromJson;
                        long timestamp = query.getLong(time_unix_epoch);
                        Intrinsics.checkNotNullParameter(typeValue, "type");
                        // EventData takes only type, parsed values and timestamp. id is set
                        // afterward through setId.
                        EventData element = new EventData(typeValue, eventValues, timestamp);
                        element.setId(query.getLong(id));
                        arrayList.add(element);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 16: {
                // Kind 16 deletes magnetometer entities through deletionAdapter in one
                // transaction.
                MagnetometerDaoImpl dao = (MagnetometerDaoImpl) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomDatabase db2 = dao.database;
                db.beginTransaction();
                try {
                    ((MagnetometerDaoImpl) this.owner).deletionAdapter.handleMultiple(list);
                    ((MagnetometerDaoImpl) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            case 17: {
                // Kind 17 deletes state entities through deleteAdapter, with the transaction
                // pattern of kind 5.
                StateDataDao dao = (StateDataDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomDatabase db2 = dao.database;
                db.beginTransaction();
                try {
                    ((StateDataDao) this.owner).deleteAdapter.handleMultiple(list);
                    ((StateDataDao) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            case 18: {
                // Kind 18 deletes pressure entities through the pressure deletion adapter, all
                // within one transaction.
                PressureDataDao dao = (PressureDataDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomDatabase db2 = dao.database;
                db.beginTransaction();
                try {
                    ((PressureDataDao) this.owner).__deletionAdapterOfPressureData.handleMultiple(list);
                    ((PressureDataDao) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            case 19: {
                // Kind 19 reads magnetometer rows with 11 columns.
                MagnetometerDaoImpl dao = (MagnetometerDaoImpl) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int accuracy = androidx.room.util.CursorUtil.getColumnIndex(query, "accuracy");
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int bias_x = androidx.room.util.CursorUtil.getColumnIndex(query, "bias_x");
                    int bias_y = androidx.room.util.CursorUtil.getColumnIndex(query, "bias_y");
                    int bias_z = androidx.room.util.CursorUtil.getColumnIndex(query, "bias_z");
                    int mag_x = androidx.room.util.CursorUtil.getColumnIndex(query, "mag_x");
                    int mag_y = androidx.room.util.CursorUtil.getColumnIndex(query, "mag_y");
                    int mag_z = androidx.room.util.CursorUtil.getColumnIndex(query, "mag_z");
                    int computed_bias = androidx.room.util.CursorUtil.getColumnIndex(query, "computed_bias");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // accuracy and computed_bias are read with getInt. The bias and magnetic
                        // components are read with getFloat, in x, y, z order, bias first and then
                        // mag.
                        arrayList.add(new MagnetometerData(query.getInt(accuracy), query.getLong(time_unix_epoch), query.getFloat(bias_x), query.getFloat(bias_y), query.getFloat(bias_z), query.getFloat(mag_x), query.getFloat(mag_y), query.getFloat(mag_z), query.getInt(computed_bias), query.getString(tracking_state), query.getLong(id)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 20: {
                // Kind 20 reads state rows. The reason column feeds the stateChangeReason
                // argument.
                StateDataDao dao = (StateDataDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int battery_level = androidx.room.util.CursorUtil.getColumnIndex(query, "battery_level");
                    int geofenceHorizontalAccuracy = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_horizontal_accuracy");
                    int geofenceLatitude = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_latitude");
                    int geofenceLongitude = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_longitude");
                    int geofenceRadius = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_radius");
                    int stateChangeReason = androidx.room.util.CursorUtil.getColumnIndex(query, "reason");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int timestamp = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        float batteryLevel = query.getFloat(battery_level);
                        float geofenceHorizontalAccuracyValue = query.getFloat(geofenceHorizontalAccuracy);
                        double geofenceLatitudeValue = query.getDouble(geofenceLatitude);
                        double geofenceLongitudeValue = query.getDouble(geofenceLongitude);
                        float geofenceRadiusValue = query.getFloat(geofenceRadius);
                        String stateChangeReasonValue = query.getString(stateChangeReason);
                        String trackingStateValue = query.getString(tracking_state);
                        long timestampValue = query.getLong(timestamp);
                        long longId = query.getLong(id);
                        // A null reason or tracking_state throws a NullPointerException here. That
                        // stops the whole read, not just the current row.
                        Intrinsics.checkNotNullParameter(stateChangeReasonValue, "stateChangeReason");
                        Intrinsics.checkNotNullParameter(trackingStateValue, "trackingState");
                        // The 0L argument is a fixed literal. Timestamp comes before it and the id
                        // read from the row comes last.
                        arrayList.add(new StateData(batteryLevel, geofenceHorizontalAccuracyValue, geofenceLatitudeValue, geofenceLongitudeValue, geofenceRadiusValue, stateChangeReasonValue, trackingStateValue, timestampValue, 0L, longId));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 21: {
                // Kind 21 reads pressure rows: timestamp, pressure, tracking state and id.
                PressureDataDao dao = (PressureDataDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int time_unix_epoch = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int pressure = androidx.room.util.CursorUtil.getColumnIndex(query, "pressure");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The argument order here must match PressureData's constructor:
                        // timestamp, pressure, tracking state, id.
                        arrayList.add(new PressureData(query.getLong(time_unix_epoch), query.getFloat(pressure), query.getString(tracking_state), query.getLong(id)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 22: {
                // Kind 22 updates the listed geofence entities through updateAdapter, inside a
                // transaction.
                GeofenceDao dao = (GeofenceDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomDatabase db2 = dao.database;
                db.beginTransaction();
                try {
                    ((GeofenceDao) this.owner).updateAdapter.handleMultiple(list);
                    ((GeofenceDao) this.owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    db2.endTransaction();
                }
            }
            case 23: {
                // Kind 23 inserts one CollectOnlyPeriodData rather than a list, so payload must be
                // that single entity.
                CollectOnlyPeriodDao dao = (CollectOnlyPeriodDao) this.owner;
                dao.database.beginTransaction();
                try {
                    // The insert runs inside a transaction. A failing insert leaves it unmarked,
                    // so endTransaction rolls it back.
                    dao.insertAdapter.insert((CollectOnlyPeriodData) this.payload);
                    dao.database.setTransactionSuccessful();
                    return unit;
                } finally {
                    dao.database.endTransaction();
                }
            }
            case 24: {
                // Kind 24 deletes quaternion entities, with the transaction pattern of kind 5.
                QuaternionDataDao dao = (QuaternionDataDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomDatabase db2 = dao.database;
                db.beginTransaction();
                try {
                    ((QuaternionDataDao) this.owner).deleteAdapter.handleMultiple(list);
                    ((QuaternionDataDao) this.owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    db2.endTransaction();
                }
            }
            case 25: {
                // Kind 25 reads geofence rows, each with an optional center location and an
                // optional trigger location.
                GeofenceDao dao = (GeofenceDao) this.owner;
                androidx.room.RoomDatabase db = dao.database;
                androidx.room.RoomSQLiteQuery rawQuery = (androidx.room.RoomSQLiteQuery) this.payload;
                Cursor query = androidx.room.util.DBUtil.query(db, rawQuery, false, null);
                try {
                    int geofenceId = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_id");
                    int radius = androidx.room.util.CursorUtil.getColumnIndex(query, "radius");
                    int timestamp = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int battery_level = androidx.room.util.CursorUtil.getColumnIndex(query, "battery_level");
                    int exitReason = androidx.room.util.CursorUtil.getColumnIndex(query, "exit_reason");
                    int exitDistance = androidx.room.util.CursorUtil.getColumnIndex(query, "exit_distance");
                    int tracking_state = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int type = androidx.room.util.CursorUtil.getColumnIndex(query, "type");
                    int id = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    int centerLatitude = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_center_latitude");
                    int centerLongitude = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_center_longitude");
                    int centerHorizontalAccuracy = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_center_horizontal_accuracy");
                    int centerSpeed = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_center_speed");
                    int centerSource = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_center_source");
                    int triggerLatitude = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_trigger_latitude");
                    int triggerLongitude = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_trigger_longitude");
                    int triggerHorizontalAccuracy = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_trigger_horizontal_accuracy");
                    int triggerSpeed = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_trigger_speed");
                    int triggerSource = androidx.room.util.CursorUtil.getColumnIndex(query, "geofence_trigger_source");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String geofenceIdValue = query.getString(geofenceId);
                        float radiusValue = query.getFloat(radius);
                        long timestampValue = query.getLong(timestamp);
                        float batteryLevel = query.getFloat(battery_level);
                        String exitReasonValue = query.getString(exitReason);
                        // A null exit_distance stays a null Float instead of being read as a
                        // number. Only this column and the location groups are null-checked this
                        // way.
                        Float exitDistanceValue = query.isNull(exitDistance) ? null : query.getFloat(exitDistance);
                        String trackingStateValue = query.getString(tracking_state);
                        String typeValue = query.getString(type);
                        long longId = query.getLong(id);
                        // The center is null only when all five center columns are null. If any
                        // one of them holds a value, for example latitude alone, a
                        // GeofenceLocation is built from all five columns.
                        GeofenceLocation geofenceCenter = (query.isNull(centerLatitude) && query.isNull(centerLongitude) && query.isNull(centerHorizontalAccuracy) && query.isNull(centerSpeed) && query.isNull(centerSource)) ? null : new GeofenceLocation(query.getDouble(centerLatitude), query.getDouble(centerLongitude), query.getFloat(centerHorizontalAccuracy), query.getFloat(centerSpeed), query.getString(centerSource));
                        // The trigger location follows the same all-five-null rule, applied to the
                        // geofence_trigger_* columns.
                        GeofenceLocation geofenceTrigger = (query.isNull(triggerLatitude) && query.isNull(triggerLongitude) && query.isNull(triggerHorizontalAccuracy) && query.isNull(triggerSpeed) && query.isNull(triggerSource)) ? null : new GeofenceLocation(query.getDouble(triggerLatitude), query.getDouble(triggerLongitude), query.getFloat(triggerHorizontalAccuracy), query.getFloat(triggerSpeed), query.getString(triggerSource));
                        // geofence_id, exit_reason, tracking_state and type must be non-null. Any
                        // null here throws and stops the read, and the cursor is still closed in
                        // finally.
                        Intrinsics.checkNotNullParameter(geofenceIdValue, "geofenceId");
                        Intrinsics.checkNotNullParameter(exitReasonValue, "reason");
                        Intrinsics.checkNotNullParameter(trackingStateValue, "trackingState");
                        Intrinsics.checkNotNullParameter(typeValue, "dataType");
                        // The 0L argument is a fixed literal. The center and trigger values passed
                        // here may each be null.
                        arrayList.add(new GeofenceData(geofenceIdValue, radiusValue, geofenceCenter, geofenceTrigger, timestampValue, batteryLevel, exitReasonValue, exitDistanceValue, trackingStateValue, typeValue, 0L, longId));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    rawQuery.release();
                }
            }
            case 26: {
                // Kind 26 deletes infraction entities through the infraction deletion adapter,
                // within one transaction.
                InfractionDataDao infractionDao = (InfractionDataDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = infractionDao.database;
                androidx.room.RoomDatabase db2 = infractionDao.database;
                db.beginTransaction();
                try {
                    ((InfractionDataDao) this.owner).__deletionAdapterOfInfractionData.handleMultiple(list);
                    ((InfractionDataDao) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            case 27: {
                // Kind 27 deletes gyroscope entities through deleteAdapter, with the transaction
                // pattern of kind 5.
                GyroscopeDataDao gyroscopeDao = (GyroscopeDataDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = gyroscopeDao.database;
                androidx.room.RoomDatabase db2 = gyroscopeDao.database;
                db.beginTransaction();
                try {
                    ((GyroscopeDataDao) this.owner).deleteAdapter.handleMultiple(list);
                    ((GyroscopeDataDao) this.owner).database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            }
            default: {
                // Every kind outside 0 to 27, such as 28 or -1, lands here. The owner must be a
                // LocationDataDao and the payload a List.
                LocationDataDao locationDao = (LocationDataDao) this.owner;
                List list = (List) this.payload;
                androidx.room.RoomDatabase db = locationDao.database;
                androidx.room.RoomDatabase db2 = locationDao.database;
                db.beginTransaction();
                try {
                    ((LocationDataDao) this.owner).updateAdapter.handleMultiple(list);
                    ((LocationDataDao) this.owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}
