/*
 * Room data access for MagnetometerData rows. insert blocks the calling thread and wraps the
 * adapter call in its own transaction. insertAll, deleteInRange and queryInRange instead hand a
 * callable to CoroutinesRoom.execute, which suspends the caller while Room runs the work. The
 * adapters and statements built in the constructor are shared by all calls on this instance.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class MagnetometerDaoImpl implements MagnetometerStore {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter insertionAdapter;
    public final EntityDeleteAdapter deletionAdapter;
    public final DeleteRangeQuery magnetometerAdapter;

    public MagnetometerDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new SensorEntityInsertAdapter(database, 4);
        this.deletionAdapter = new EntityDeleteAdapter(database, 7);
        this.magnetometerAdapter = new DeleteRangeQuery(database, 8);
    }

    @Override
    public final void insert(MagnetometerData... entries) {
        // Room's assertNotSuspendingTransaction throws inside a suspending transaction, so this
        // blocking insert cannot run from within a coroutine transaction block.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object insertAll(List entries, Continuation continuation) {
        RoomQueryCallable callable = new RoomQueryCallable(16, this, entries);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteInRange(long startTimeUnixEpoch, long endTimeUnixEpoch, Continuation continuation) {
        DeleteRangeCallable callable = new DeleteRangeCallable(startTimeUnixEpoch, endTimeUnixEpoch, 9, this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object queryInRange(long limit, long endTimeUnixEpoch, Continuation continuation) {
        // The first argument is the LIMIT and the second the exclusive upper time bound. For
        // example, queryInRange(500, t, c) returns at most 500 rows with time_unix_epoch below t.
        // With no ORDER BY, SQLite decides which rows come back when more match.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MagnetometerData WHERE time_unix_epoch < ? LIMIT ?", 2);
        statement.bindLong(1, endTimeUnixEpoch);
        statement.bindLong(2, limit);
        CancellationSignal cancellationSignal = new CancellationSignal();
        RoomQueryCallable callable = new RoomQueryCallable(19, this, statement);
        // Passing false runs this read outside a transaction. The CancellationSignal lets Room
        // abort the query if the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }
}
