/*
 * Room DAO for the device_id table, with two suspend operations run through CoroutinesRoom.
 * clearDeviceId empties the table in a write transaction, and loadDeviceId reads the row with the
 * highest id. Both take a Continuation and return the suspension result, and the delete reuses one
 * SharedSQLiteStatement held for the DAO's lifetime.
 */
package com.talvario.mobilesdk.core.internal.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import com.talvario.mobilesdk.core.internal.DeviceIdStore;
import com.talvario.mobilesdk.core.internal.database.model.DeviceIdEntity;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

public final class DeviceIdDao_Impl implements DeviceIdStore {
    private final RoomDatabase db;

    /**
     * Compiled once and shared; acquire and release around each use let a concurrent caller get
     * its own statement while the shared one is busy.
     */
    private final SharedSQLiteStatement preparedStmtOfClear;

    public DeviceIdDao_Impl(RoomDatabase roomDb) {
        this.db = roomDb;
        this.preparedStmtOfClear = new SharedSQLiteStatement(roomDb) {
            @Override
            public final String createQuery() {
                return "DELETE FROM device_id";
            }
        };
    }

    @Override
    public final Object clearDeviceId(Continuation<? super Unit> continuation) {
        // true routes the work to Room's transaction context, as a write requires.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                SupportSQLiteStatement acquire = DeviceIdDao_Impl.this.preparedStmtOfClear.acquire();
                try {
                    DeviceIdDao_Impl.this.db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        DeviceIdDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        DeviceIdDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    // The statement is released even when the delete or the transaction throws, so
                    // the shared statement is never left locked.
                    DeviceIdDao_Impl.this.preparedStmtOfClear.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object loadDeviceId(Continuation<? super DeviceIdEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM device_id ORDER BY id DESC LIMIT 1", 0);
        // Runs as a read outside a transaction; the CancellationSignal lets cancelling the
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<DeviceIdEntity>() {
            @Override
            public final DeviceIdEntity call() {
                Cursor query = DBUtil.query(DeviceIdDao_Impl.this.db, acquire, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "deviceId");
                    DeviceIdEntity deviceIdEntity = null;
                    // An empty table leaves the result null; with several rows, ORDER BY id DESC
                    // picks the highest id, so rows with ids 1 and 3 return the row with id 3.
                    if (query.moveToFirst()) {
                        deviceIdEntity = new DeviceIdEntity(query.getLong(columnIndex), query.getString(columnIndex2));
                    }
                    return deviceIdEntity;
                } finally {
                    query.close();
                    // The pooled query goes back to the RoomSQLiteQuery pool only after the cursor
                    // is closed.
                    acquire.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
