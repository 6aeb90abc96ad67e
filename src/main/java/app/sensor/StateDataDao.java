/*
 * Room data access for StateData rows, combining a blocking insert with a suspending query, bulk
 * insert and range delete. The constructor builds the entity adapters against the database. Each
 * suspending method hands a callable to CoroutinesRoom, which runs it and resumes the continuation
 * with its result; the two write methods ask for a transaction.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class StateDataDao implements StateDataBatchDao {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter insertAdapter;
    public final EntityDeleteAdapter deleteAdapter;
    public final DeleteRangeQuery updateAdapter;

    @Override
    public final void insert(StateData... stateDataArr) {
        // Fails fast if called inside a suspending transaction. If the adapter throws,
        // setTransactionSuccessful is skipped, so endTransaction rolls back the whole batch.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(stateDataArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object queryInRange(long limit, long beforeTime, Continuation continuation) {
        // Example: beforeTime 1000 and limit 50 return at most 50 rows whose time_unix_epoch is
        // strictly below 1000. limit is the first parameter but is bound to the second
        // placeholder.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM StateData WHERE time_unix_epoch < ? LIMIT ?", 2);
        acquire.bindLong(1, beforeTime);
        acquire.bindLong(2, limit);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(20, this, acquire), continuation);
    }

    @Override
    public final Object insertAll(final List list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(17, this, list), continuation);
    }

    @Override
    public final Object deleteInRange(final long rangeStart, final long rangeEnd, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(rangeStart, rangeEnd, 10, this), continuation);
    }

    public StateDataDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new SensorEntityInsertAdapter(roomDatabase, 5);
        this.deleteAdapter = new EntityDeleteAdapter(roomDatabase, 8);
        this.updateAdapter = new DeleteRangeQuery(roomDatabase, 9);
    }
}
