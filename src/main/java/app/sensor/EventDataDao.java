package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.work.InsertionAdapter;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room data access object for EventData rows. Inserts run synchronously inside an explicit
 * transaction, while queries and deletes run through suspending helpers.
 */
public final class EventDataDao implements EventDataStore {
    public final RoomDatabase database;
    public final DeleteRangeQuery trimAdapter;
    public final EntityDeleteAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;
    public final SensorDefaults lock = new SensorDefaults();

    @Override
    public void insert(EventData... eventDataArr) {
        RoomDatabase a2 = this.database;
        // Inserts are blocking, so calling them from inside a suspending transaction fails here
        // instead of risking a deadlock on the database.
        a2.assertNotSuspendingTransaction();
        a2.beginTransaction();
        try {
            this.insertionAdapter.insert(eventDataArr);
            // The transaction commits only when the insert returns normally. If it throws,
            // endTransaction rolls back the whole batch.
            a2.setTransactionSuccessful();
        } finally {
            a2.endTransaction();
        }
    }

    public EventDataDao(RoomDatabase a2) {
        this.database = a2;
        this.insertionAdapter = new InsertionAdapter(this, a2, 8);
        this.deletionAdapter = new EntityDeleteAdapter(a2, 5);
        this.trimAdapter = new DeleteRangeQuery(a2, 6);
    }

    @Override
    public Object queryInRange(long j, long j10, Continuation continuation) {
        // The first argument j is the row limit and the second, j10, is the cutoff time, which is
        // why they are bound in the reverse order of the parameters.
        RoomSQLiteQuery e = RoomSQLiteQuery.acquire("SELECT * FROM EventData WHERE time_unix_epoch < ? LIMIT ?", 2);
        e.bindLong(1, j10);
        e.bindLong(2, j);
        // A new cancellation signal is created per query, so cancelling the caller's coroutine can
        // abort the SQLite read.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(15, this, e), continuation);
    }

    @Override
    public Object deleteInRange(long j, long j10, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(j, j10, 7, this), continuation);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(12, this, list), continuation);
    }
}
