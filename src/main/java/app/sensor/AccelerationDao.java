/*
 * Room data access for UserAccelerationData records. insert writes on the caller's thread inside a
 * blocking transaction. insertAll, deleteInRange and queryInRange each wrap their work in a
 * callable and hand it to CoroutinesRoom.execute, so they suspend instead of blocking. The
 * constructor binds every adapter to the same database, and each callable receives this DAO so it
 * can use them.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AccelerationDao implements UserAccelerationDao {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter insertAdapter;
    public final DeleteRangeQuery updateAdapter;
    public final EntityDeleteAdapter deleteAdapter;

    public AccelerationDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new SensorEntityInsertAdapter(roomDatabase, 0);
        this.updateAdapter = new DeleteRangeQuery(roomDatabase, 0);
        this.deleteAdapter = new EntityDeleteAdapter(roomDatabase, 0);
    }

    @Override // app.sensor.UserAccelerationDao
    public final void insert(UserAccelerationData... userAccelerationDataArr) {
        // Room checks that this blocking path is not entered from a coroutine context inherited
        // from a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(userAccelerationDataArr);
            // The transaction is marked successful only after every record in the array is
            // inserted. If the adapter throws, the endTransaction in finally rolls the whole batch
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.sensor.UserAccelerationDao
    public final Object insertAll(List list, Continuation continuation) {
        // variant 5 of the shared DAO task inserts the given records
        RoomQueryCallable callable = new RoomQueryCallable(5, this, list);
        // The true flag makes Room run the callable inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override // app.sensor.UserAccelerationDao
    public final Object deleteInRange(long startTime, long endTime, Continuation continuation) {
        DeleteRangeCallable callable = new DeleteRangeCallable(startTime, endTime, 2, this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override // app.sensor.UserAccelerationDao
    public final Object queryInRange(long limit, long beforeTime, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM UserAccelerationData WHERE time_unix_epoch < ? LIMIT ?", 2);
        // Placeholder 1 is the time bound, so only rows strictly older than beforeTime match.
        query.bindLong(1, beforeTime);
        // Placeholder 2 caps the row count, so limit is not a lower time bound.
        query.bindLong(2, limit);
        CancellationSignal signal = new CancellationSignal();
        // variant 6 of the shared DAO task runs the bound query
        RoomQueryCallable callable = new RoomQueryCallable(6, this, query);
        // The false flag runs the read outside a transaction, and the signal lets Room cancel the
        // running query if the coroutine is cancelled. Example: limit 100 and beforeTime 5000 give
        // at most 100 rows older than 5000. With no ORDER BY, SQLite decides which matching rows
        // fill the limit.
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
