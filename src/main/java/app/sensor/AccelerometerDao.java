/*
 * Stores and reads accelerometer samples through Room, pairing each suspend method with a callable
 * that Room runs and then resumes the caller with. Reads run outside a transaction and carry a
 * cancellation signal, while inserts and range deletes run inside a transaction. The callables
 * receive this DAO, so they can reach the database and the adapters built in the constructor.
 * insert is the one blocking path and writes through the insert adapter directly.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AccelerometerDao implements DataAccess {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter insertAdapter;
    public final EntityDeleteAdapter sharedStatement;
    public final DeleteRangeQuery sharedQuery;

    public AccelerometerDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new SensorEntityInsertAdapter(database, 3);
        sharedStatement = new EntityDeleteAdapter(database, 6);
        sharedQuery = new DeleteRangeQuery(database, 7);
    }

    @Override
    public final Object queryInRange(long limit, long olderThan, Continuation continuation) {
        // Placeholders bind by position, the first to olderThan and the second to limit. With
        // olderThan 1000 and limit 50, the query yields at most 50 rows whose time_unix_epoch is
        // below 1000, in no defined order since there is no ORDER BY.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AccelerometerData WHERE time_unix_epoch < ? LIMIT ?", 2);
        query.bindLong(1, olderThan);
        query.bindLong(2, limit);
        // The signal lets Room abort the cursor query if the awaiting coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        // the last argument selects how the cursor is read
        AccelerometerQueryCallable callable = new AccelerometerQueryCallable(this, query, 0);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object getMinId(Continuation continuation) {
        // On an empty table min(id) still returns one row holding NULL, so the callable's reading
        // of that row decides what the caller gets.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT min(id) FROM AccelerometerData", 0);
        CancellationSignal signal = new CancellationSignal();
        AccelerometerQueryCallable callable = new AccelerometerQueryCallable(this, query, 1);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object insertAll(List records, Continuation continuation) {
        RoomQueryCallable callable = new RoomQueryCallable(14, this, records);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteInRange(long from, long to, Continuation continuation) {
        DeleteRangeCallable callable = new DeleteRangeCallable(from, to, 8, this);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final void insert(AccelerometerData... records) {
        RoomDatabase database = this.database;
        // Room rejects this blocking call from inside a suspending transaction. The begin/end pair
        // makes the whole batch one transaction, which is rolled back if the adapter throws before
        // setTransactionSuccessful.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
