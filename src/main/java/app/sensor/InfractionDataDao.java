/*
 * Room-backed store for InfractionData rows: a blocking transactional insert, plus suspending
 * batch insert, query and delete that run through CoroutinesRoom.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class InfractionDataDao implements InfractionDataStore {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter __insertionAdapterOfInfractionData;
    public final EntityDeleteAdapter __deletionAdapterOfInfractionData;
    public final DeleteRangeQuery __preparedStmtOfDeleteInRange;

    public InfractionDataDao(RoomDatabase db) {
        this.database = db;
        this.__insertionAdapterOfInfractionData = new SensorEntityInsertAdapter(db, 10);
        this.__deletionAdapterOfInfractionData = new EntityDeleteAdapter(db, 12);
        this.__preparedStmtOfDeleteInRange = new DeleteRangeQuery(db, 15);
    }

    @Override
    public void insert(InfractionData... items) {
        // Fails if called inside a suspending transaction; the finally makes endTransaction run,
        // so a throwing insert rolls back because success was never marked.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfInfractionData.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        // true requests a transaction, so a failing list insert leaves none of its rows stored.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(26, this, list), continuation);
    }

    @Override
    public Object queryInRange(long from, long until, Continuation continuation) {
        androidx.room.RoomSQLiteQuery locals = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM InfractionData WHERE time_unix_epoch < ? LIMIT ?", 2);
        // The second argument bounds time_unix_epoch exclusively and the first is bound as the
        // LIMIT row cap: queryInRange(500, 1000) returns at most 500 rows with time below 1000.
        locals.bindLong(1, until);
        locals.bindLong(2, from);
        // The CancellationSignal lets the query be cancelled when the calling coroutine is.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(1, this, locals), continuation);
    }

    @Override
    public Object deleteInRange(long from, long until, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(from, until, 15, this), continuation);
    }
}
