/*
 * Room-backed PressureData store offering one blocking insert and three suspending batch
 * operations run through CoroutinesRoom; each write runs inside a database transaction.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class PressureDataDao implements PressureBatchStore {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter __insertionAdapterOfPressureData;
    public final EntityDeleteAdapter __deletionAdapterOfPressureData;
    public final DeleteRangeQuery __preparedStmtOfDeleteInRange;

    public PressureDataDao(RoomDatabase db) {
        this.database = db;
        this.__insertionAdapterOfPressureData = new SensorEntityInsertAdapter(db, 6);
        this.__deletionAdapterOfPressureData = new EntityDeleteAdapter(db, 9);
        this.__preparedStmtOfDeleteInRange = new DeleteRangeQuery(db, 10);
    }

    @Override
    public void insert(PressureData... items) {
        // Throws when called from a suspending transaction; if setTransactionSuccessful is never
        // reached, endTransaction in finally rolls the batch back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfPressureData.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(18, this, list), continuation);
    }

    @Override
    public Object queryInRange(long from, long until, Continuation continuation) {
        androidx.room.RoomSQLiteQuery locals = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PressureData WHERE time_unix_epoch < ? LIMIT ?", 2);
        // Bindings: until is the exclusive time_unix_epoch upper bound and from is bound as the
        // LIMIT, so from caps the row count; from 0 returns no rows.
        locals.bindLong(1, until);
        locals.bindLong(2, from);
        // false means no transaction is opened for this read; the signal cancels the query if the
        // coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(21, this, locals), continuation);
    }

    @Override
    public Object deleteInRange(long from, long until, Continuation continuation) {
        // Runs the range delete inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(from, until, 11, this), continuation);
    }
}
