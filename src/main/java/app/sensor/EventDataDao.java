/*
 * Room data-access implementation for EventData rows. The varargs insert blocks and runs inside an
 * explicit transaction. The range query, range delete and bulk insert are handed to CoroutinesRoom
 * as suspend work. The insertion, deletion and trim helpers are created once per DAO in the
 * constructor, each with a small integer argument. The query and bulk-insert callables receive
 * this DAO itself.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.work.InsertionAdapter;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class EventDataDao implements EventDataStore {
    public final RoomDatabase database;
    public final DeleteRangeQuery trimAdapter;
    public final EntityDeleteAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;
    public final SensorDefaults lock = new SensorDefaults();

    @Override
    public void insert(EventData... items) {
        RoomDatabase db = this.database;
        // Room rejects this blocking call while the thread is inside a suspending transaction;
        // this check throws in that case instead of risking a deadlock.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            // Without this mark, endTransaction rolls back; if insert throws, the mark is skipped
            // and the whole batch is discarded.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public EventDataDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 8);
        this.deletionAdapter = new EntityDeleteAdapter(database, 5);
        this.trimAdapter = new DeleteRangeQuery(database, 6);
    }

    @Override
    public Object queryInRange(long limit, long beforeTime, Continuation continuation) {
        // The first argument is the row limit and the second the cutoff time, which is why they
        // are bound in the reverse order of the parameters.
        RoomSQLiteQuery e = RoomSQLiteQuery.acquire("SELECT * FROM EventData WHERE time_unix_epoch < ? LIMIT ?", 2);
        e.bindLong(1, beforeTime);
        e.bindLong(2, limit);
        // Runs as a non-transactional read; the fresh CancellationSignal lets Room abort the query
        // if the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(15, this, e), continuation);
    }

    @Override
    public Object deleteInRange(long startTime, long endTime, Continuation continuation) {
        // The true flag makes Room run the range delete inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(startTime, endTime, 7, this), continuation);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        // Also transactional, so the list is written all together or not at all.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(12, this, list), continuation);
    }
}
