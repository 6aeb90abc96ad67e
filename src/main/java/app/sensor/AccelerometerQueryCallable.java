/*
 * Runs one prepared Room query against the database held by an AccelerometerDao and turns the
 * cursor into a result chosen by queryKind. Kind 0 maps every row into an AccelerometerData list.
 * Any other kind reads a single long from the first column of the first row. Both paths close the
 * cursor and release the statement in a finally block, so an instance serves one call.
 */
package app.sensor;

import android.database.Cursor;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AccelerometerQueryCallable implements Callable {
    /**
     * Selects the branch in call: 0 builds a row list, and every other value reads one long.
     */
    public final int queryKind;
    public final AccelerometerDao dao;
    public final androidx.room.RoomSQLiteQuery roomStatement;

    public AccelerometerQueryCallable(AccelerometerDao dao, androidx.room.RoomSQLiteQuery roomStatement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.roomStatement = roomStatement;
    }

    @Override
    public final Object call() {
        int kind = this.queryKind;
        AccelerometerDao accelerometerDao = this.dao;
        androidx.room.RoomSQLiteQuery acquire = this.roomStatement;
        switch (kind) {
            case 0:
                // Passing false asks Room not to copy the cursor into memory first, and null
                // supplies no cancellation signal.
                Cursor query = androidx.room.util.DBUtil.query(accelerometerDao.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndex(query, "time_unix_epoch");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_x");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_y");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndex(query, "accel_z");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndex(query, "tracking_state");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndex(query, "id");
                    // Sizing by getCount avoids regrowth; an empty result yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long timestamp = query.getLong(columnIndexOrThrow);
                        float accelX = query.getFloat(columnIndexOrThrow2);
                        float accelY = query.getFloat(columnIndexOrThrow3);
                        float accelZ = query.getFloat(columnIndexOrThrow4);
                        // Argument order follows the data constructor: timestamp, x, y, z,
                        // tracking state string, then row id.
                        arrayList.add(new AccelerometerData(timestamp, accelX, accelY, accelZ, query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            default:
                Cursor query2 = androidx.room.util.DBUtil.query(accelerometerDao.database, acquire, false, null);
                try {
                    // With no rows, as when the query matches nothing, the result is 0 rather than
                    // null.
                    if (query2.moveToFirst()) {
                        return Long.valueOf(query2.getLong(0));
                    }
                    return 0L;
                } finally {
                    query2.close();
                    acquire.release();
                }
        }
    }
}
