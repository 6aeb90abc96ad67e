/*
 * Each suspending method hands a callable to CoroutinesRoom.execute, which resumes the given
 * continuation with that callable's result. The boolean argument is false only for the single read
 * in getSession and true for the three writes. The two delete statements are created once in the
 * constructor and reused on every call.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * Room access to the CollectOnlyPeriodData table (written by hand in the form of the other DAOs):
 * the latest collect-only period, saving one, and deleting them all or by start time.
 */
public final class CollectOnlyPeriodDao implements SessionRepository {
    public final RoomDatabase database;
    public final SensorEntityInsertAdapter insertAdapter;
    public final DeleteRangeQuery deleteAllQuery;
    public final DeleteRangeQuery deleteRangeQuery;

    public CollectOnlyPeriodDao(RoomDatabase database) {
        this.database = database;
        // Built once per DAO, so every saveSession call reuses the same insert adapter.
        this.insertAdapter = new SensorEntityInsertAdapter(database, 8);
        this.deleteAllQuery = new DeleteRangeQuery(database, 12);
        this.deleteRangeQuery = new DeleteRangeQuery(database, 13);
    }

    @Override
    public final Object getSession(Continuation continuation) {
        // The query takes no bind arguments (0); sorting by descending id with LIMIT 1 picks at
        // most one row, the most recently inserted one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CollectOnlyPeriodData ORDER BY id DESC LIMIT 1", 0);
        // A fresh CancellationSignal is passed so that cancelling the calling coroutine can abort
        // the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(2, this, query), continuation);
    }

    @Override
    public final Object clearSession(Continuation continuation) {
        // The statement goes back to deleteAllQuery in the outer finally even when the delete
        // throws. If setTransactionSuccessful is never reached, endTransaction rolls the delete
        // back.
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement stmt = this.deleteAllQuery.acquire();
            try {
                this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.deleteAllQuery.release(stmt);
            }
        }, continuation);
    }

    @Override
    public final Object saveSession(CollectOnlyPeriodData session, Continuation continuation) {
        // Passed as a write (true), so Room treats the insert as a change to the table.
        return CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(23, this, session), continuation);
    }

    @Override
    public final Object deleteSessions(long startTime, long endTime, Continuation continuation) {
        // The callable gets startTime and endTime as the bounds of the rows to delete.
        return CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(startTime, endTime, 13, this), continuation);
    }
}
