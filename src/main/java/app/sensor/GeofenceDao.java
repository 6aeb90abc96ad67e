/*
 * Room access to the GeofenceData table. Batch inserts, range deletes and range queries run as
 * suspending Room calls on one database, while insert is a blocking call wrapped in its own
 * transaction. The statement adapters are built once in the constructor from that same database.
 */
package app.sensor;

import android.os.CancellationSignal;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GeofenceData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class GeofenceDao implements GeofenceDataStore {
    public final androidx.room.RoomDatabase database;
    public final SensorEntityInsertAdapter insertAdapter;
    public final EntityDeleteAdapter updateAdapter;
    public final DeleteRangeQuery deleteAdapter;

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        // Runs inside a Room transaction (the true flag), so either the whole list is written or
        // none of it is.
        RoomQueryCallable task = new RoomQueryCallable(22, this, list);
        return androidx.room.CoroutinesRoom.execute(database, true, task, continuation);
    }

    @Override
    public final Object deleteInRange(long from, long to, Continuation continuation) {
        // from and to reach the callable unchanged; this also runs in a transaction.
        DeleteRangeCallable task = new DeleteRangeCallable(from, to, 12, this);
        return androidx.room.CoroutinesRoom.execute(database, true, task, continuation);
    }

    public GeofenceDao(androidx.room.RoomDatabase database) {
        this.database = database;
        insertAdapter = new SensorEntityInsertAdapter(database, 7);
        updateAdapter = new EntityDeleteAdapter(database, 10);
        deleteAdapter = new DeleteRangeQuery(database, 11);
    }

    @Override
    public final Object queryInRange(long limit, long before, Continuation continuation) {
        // The placeholder order differs from the parameter order: index 1 is the time bound and
        // index 2 is the row cap. For example, queryInRange(100, 5000) returns at most 100 rows
        // with time_unix_epoch below 5000.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM GeofenceData WHERE time_unix_epoch < ? LIMIT ?", 2);
        query.bindLong(1, before);
        query.bindLong(2, limit);
        // Lets Room cancel the running query if the calling coroutine is cancelled; the read runs
        // outside a transaction (false).
        CancellationSignal signal = new CancellationSignal();
        RoomQueryCallable task = new RoomQueryCallable(25, this, query);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, task, continuation);
    }

    @Override
    public final void insert(GeofenceData... datas) {
        androidx.room.RoomDatabase database = this.database;
        // Rejects a call made from inside a suspending transaction before any blocking work
        // starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(datas);
            // Reached only if every row was inserted; an exception skips this line, so
            // endTransaction rolls the batch back.
            database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is never left open.
            database.endTransaction();
        }
    }
}
