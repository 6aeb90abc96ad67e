/*
 * Room data-access object for QuaternionData rows. Batch insert and range delete run as suspending
 * transactions, one query reads rows older than a timestamp, and a blocking insert opens its own
 * transaction. Every operation goes through the one RoomDatabase given to the constructor, which
 * also builds the adapters from it.
 */
package app.sensor;

import android.os.CancellationSignal;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class QuaternionDataDao implements DataDao
{
    public final androidx.room.RoomDatabase database;
    public final SensorEntityInsertAdapter insertionAdapter;
    public final EntityDeleteAdapter deleteAdapter;
    public final DeleteRangeQuery updateAdapter;

    @Override
    public Object insertAll(List list, Continuation continuation)
    {
        // Passing true runs the callable inside a transaction, so a failing batch is rolled back
        // as a whole.
        RoomQueryCallable callable = new RoomQueryCallable(24, this, list);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object queryInRange(long limit, long timestamp, Continuation continuation)
    {
        // Placeholders are bound in SQL order, timestamp first and then limit, though the method
        // takes them the other way round. Example: queryInRange(100, 5000) returns at most 100
        // rows with time_unix_epoch below 5000.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM QuaternionData WHERE time_unix_epoch < ? LIMIT ?", 2);
        query.bindLong(1, timestamp);
        query.bindLong(2, limit);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        RoomQueryCallable callable = new RoomQueryCallable(0, this, query);
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public void insert(QuaternionData... quaternionDataArr)
    {
        androidx.room.RoomDatabase db = this.database;
        // Rejects a call made inside a suspending transaction, which this blocking transaction
        // must not nest into.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(quaternionDataArr);
            // Only marked transactions commit, so if the adapter throws, this line is skipped and
            // endTransaction rolls back the whole array.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object deleteInRange(long start, long end, Continuation continuation)
    {
        DeleteRangeCallable callable = new DeleteRangeCallable(start, end, 14, this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    public QuaternionDataDao(androidx.room.RoomDatabase database)
    {
        this.database = database;
        this.insertionAdapter = new SensorEntityInsertAdapter(database, 9);
        this.deleteAdapter = new EntityDeleteAdapter(database, 11);
        this.updateAdapter = new DeleteRangeQuery(database, 14);
    }
}
