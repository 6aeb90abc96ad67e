/*
 * Room data access for SignificantMotionData rows. insert writes synchronously inside an explicit
 * transaction. insertAll, queryInRange and deleteInRange run their callables through
 * CoroutinesRoom.execute: the writes inside a transaction, the query outside one with a
 * cancellation signal.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.SignificantMotionData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SignificantMotionDao implements SignificantMotionBatchDao {
    public final RoomDatabase database;
    public final EntityDeleteAdapter deleteAdapter;
    public final SensorEntityInsertAdapter insertAdapter;
    public final EntityDeleteAdapter updateAdapter;

    public SignificantMotionDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SensorEntityInsertAdapter(database, 1);
        this.deleteAdapter = new EntityDeleteAdapter(database, 2);
        this.updateAdapter = new EntityDeleteAdapter(database, 2);
    }

    @Override
    public final void insert(final SignificantMotionData... array) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(array);
            // Marked successful only after every row is written; an exception skips this, so
            // endTransaction rolls the whole batch back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object insertAll(final List list, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(8, this, list), continuation);
    }

    @Override
    public final Object queryInRange(final long n, final long n2, final Continuation continuation) {
        // The first argument is the row limit and the second the exclusive time bound.
        // queryInRange(100, 5000) binds 5000 to time_unix_epoch and 100 to LIMIT, returning at
        // most 100 rows with times below 5000.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SignificantMotionData WHERE time_unix_epoch < ? LIMIT ?", 2);
        query.bindLong(1, n2);
        query.bindLong(2, n);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(10, this, query), continuation);
    }

    @Override
    public final Object deleteInRange(final long n, final long n2, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(n, n2, 4, this), continuation);
    }
}
