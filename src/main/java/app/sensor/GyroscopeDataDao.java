/*
 * Room data access object for GyroscopeData rows. Inserts run synchronously on the calling thread
 * inside an explicit transaction. Deletes and the range query run as suspending calls through
 * CoroutinesRoom, using callables that are handed this DAO. The constructor builds the insert,
 * delete and range-delete adapters on the same database.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class GyroscopeDataDao implements DeleteEntityQuery, GyroscopeDao {
    public final RoomDatabase database;
    public final EntityDeleteAdapter deleteAdapter;
    public final SensorEntityInsertAdapter insertionAdapter;
    public final DeleteRangeQuery updateAdapter;

    @Override
    public void insert(GyroscopeData... gyroscopeData) {
        RoomDatabase db = this.database;
        // Room throws here if a suspending transaction is active, because this blocking
        // transaction must not nest inside one.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(gyroscopeData);
            // Without this mark, endTransaction rolls back, so an exception from the adapter
            // discards every row of the batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public GyroscopeDataDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new SensorEntityInsertAdapter(__db, 11);
        this.deleteAdapter = new EntityDeleteAdapter(__db, 13);
        this.updateAdapter = new DeleteRangeQuery(__db, 16);
    }

    @Override
    public Object deleteInRange(List list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(27, this, list), continuation);
    }

    @Override
    public Object deleteInRange(long startTimeNanos, long endTimeNanos, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(startTimeNanos, endTimeNanos, 0, this), continuation);
    }

    @Override
    public Object queryInRange(long limit, long beforeTime, Continuation continuation) {
        // Returns up to limit rows whose time_unix_epoch is strictly before beforeTime; with no
        // ORDER BY, SQLite decides which matching rows are returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GyroscopeData WHERE time_unix_epoch < ? LIMIT ?", 2);
        _statement.bindLong(1, beforeTime);
        _statement.bindLong(2, limit);
        // Passing false runs the read outside a transaction, and the CancellationSignal lets the
        // query be cancelled together with the coroutine.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(3, this, _statement), continuation);
    }

    // BatchStore's insertAll removes the uploaded rows (same as the other sensor DAOs).
    @Override
    public Object insertAll(List list, Continuation continuation) {
        return deleteInRange(list, continuation);
    }
}
