/*
 * Room data access for LocationData rows: inserts run synchronously in an explicit transaction,
 * while reads and deletes are suspend-style and go through CoroutinesRoom.execute. The BatchStore
 * methods delegate one-to-one to the LocationDao methods, so both views share the same database
 * and adapters.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationData;

import java.util.List;

public final class LocationDataDao implements LocationDao, BatchStore<LocationData> {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter insertAdapter;
    public final EntityDeleteAdapter updateAdapter;
    public final DeleteRangeQuery deleteAdapter;

    public LocationDataDao(RoomDatabase database) {
        this.database = database;
        // Each adapter is bound to this database at construction and reused for every call.
        insertAdapter = new SensorEntityInsertAdapter(database, 12);
        updateAdapter = new EntityDeleteAdapter(database, 14);
        deleteAdapter = new DeleteRangeQuery(database, 17);
    }

    @Override
    public final Object deleteLocations(List locations, kotlin.coroutines.Continuation continuation) {
        // true makes Room run the deleting callable inside a transaction, so the list is removed
        // together or not at all.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(28, this, locations), continuation);
    }

    @Override
    public final void insertLocations(LocationData... locations) {
        // Blocking insert: throws if called from inside a suspending transaction on this database.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(locations);
            // Marked successful only after every row is inserted; if insert throws, endTransaction
            // in finally rolls the whole batch back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object getBetween(long limit, long beforeEpoch, kotlin.coroutines.Continuation continuation) {
        // Returns up to limit rows strictly older than beforeEpoch; e.g. limit 500 and beforeEpoch
        // 1000 gives at most 500 rows with time below 1000.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LocationData WHERE time_unix_epoch < ? LIMIT ?", 2);
        acquire.bindLong(1, beforeEpoch);
        acquire.bindLong(2, limit);
        // The read runs outside a transaction; the CancellationSignal lets Room cancel the query
        // when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(4, this, acquire), continuation);
    }

    @Override
    public final Object deleteBetween(long startEpoch, long endEpoch, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(startEpoch, endEpoch, 1, this), continuation);
    }

    // BatchStore view of this DAO: insertAll removes the uploaded rows, like the other sensor DAOs.
    @Override
    public final void insert(LocationData... items) {
        insertLocations(items);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        return deleteLocations(list, continuation);
    }

    @Override
    public final Object queryInRange(long limit, long beforeEpoch, kotlin.coroutines.Continuation continuation) {
        // Argument order carries over unchanged: limit first, then the upper time bound.
        return getBetween(limit, beforeEpoch, continuation);
    }

    @Override
    public final Object deleteInRange(long startEpoch, long endEpoch, kotlin.coroutines.Continuation continuation) {
        return deleteBetween(startEpoch, endEpoch, continuation);
    }
}
