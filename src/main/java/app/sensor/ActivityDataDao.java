/*
 * Stores and reads activity recognition records through a Room database. The suspending calls
 * (range delete, bulk insert and range query) each build a callable and pass it to
 * CoroutinesRoom.execute. The blocking insert opens and closes its own transaction. The adapters
 * are built once in the constructor and shared by every call on the same database.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.work.RoomInsertAdapter;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ActivityDataDao implements ActivityRecognitionDao {
    public final RoomDatabase database;
    public final RoomInsertAdapter insertAdapter;
    public final SensorDefaults sensorDefaults = new SensorDefaults();
    public final EntityDeleteAdapter __updateAdapterOfActivityRecognitionData;
    public final DeleteRangeQuery __deleteAdapterOfActivityRecognitionData;

    public ActivityDataDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RoomInsertAdapter(this, database, 7);
        this.__updateAdapterOfActivityRecognitionData = new EntityDeleteAdapter(database, 1);
        this.__deleteAdapterOfActivityRecognitionData = new DeleteRangeQuery(database, 1);
    }

    @Override
    public final Object deleteInRange(long start, long end, Continuation continuation) {
        DeleteRangeCallable deleteRangeCallable = new DeleteRangeCallable(start, end, 3, this);
        // The true argument runs the delete inside a transaction, so a range either goes
        // completely or leaves the table unchanged.
        return androidx.room.CoroutinesRoom.execute(this.database, true, deleteRangeCallable, continuation);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        RoomQueryCallable roomQueryCallable = new RoomQueryCallable(7, this, list);
        return androidx.room.CoroutinesRoom.execute(this.database, true, roomQueryCallable, continuation);
    }

    @Override
    public final void insert(ActivityRecognitionData... activityRecognitionDataArr) {
        RoomDatabase database = this.database;
        // Throws if the caller is already inside a suspending transaction, because a blocking
        // transaction cannot be nested in one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(activityRecognitionDataArr);
            // Only reached when every row was inserted. An exception skips it, so endTransaction
            // rolls back the whole batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Object queryInRange(long limit, long beforeTime, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ActivityData WHERE time_unix_epoch < ? LIMIT ?", 2);
        // The binding order follows the placeholders in the SQL: index 1 is the time bound and
        // index 2 the row cap. For example, limit 100 with beforeTime 1000 returns at most 100
        // rows older than 1000.
        query.bindLong(1, beforeTime);
        query.bindLong(2, limit);
        // The read runs outside a transaction (false). The cancellation signal lets a cancelled
        // coroutine stop the query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ActivityRecognitionLoader(this, query), continuation);
    }
}
