package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class InfractionDataDao implements InfractionDataStore {
    public final RoomDatabase _db;
    public final EntityInsertAdapter __insertionAdapterOfInfractionData;
    public final EntityDeleteAdapter __deletionAdapterOfInfractionData;
    public final DeleteRangeQuery __preparedStmtOfDeleteInRange;

    /**
     * The numbers choose which generated adapter, statement and callable variant is used.
     */
    public InfractionDataDao(RoomDatabase db) {
        this._db = db;
        this.__insertionAdapterOfInfractionData = new EntityInsertAdapter(db, 10);
        this.__deletionAdapterOfInfractionData = new EntityDeleteAdapter(db, 12);
        this.__preparedStmtOfDeleteInRange = new DeleteRangeQuery(db, 15);
    }

    @Override
    public void insert(InfractionData... items) {
        // Room rejects this blocking insert inside a suspending transaction; all items are
        // committed or rolled back together.
        this._db.assertNotSuspendingTransaction();
        this._db.beginTransaction();
        try {
            this.__insertionAdapterOfInfractionData.insert(items);
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return androidx.room.d_2.d(this._db, new RoomQueryCallable(26, this, list), continuation);
    }

    @Override
    public Object queryInRange(long from, long until, Continuation continuation) {
        // Only rows with time_unix_epoch below "until" are selected, and "from" is bound as the
        // LIMIT, so it caps the row count rather than setting a lower time bound.
        androidx.room.F_2 locals = androidx.room.F_2.e(2,
                "SELECT * FROM InfractionData WHERE time_unix_epoch < ? LIMIT ?");
        locals.bindLong(1, until);
        locals.bindLong(2, from);
        return androidx.room.d_2.c(this._db, new CancellationSignal(), new RoomQueryCallable(1, this, locals),
                continuation);
    }

    @Override
    public Object deleteInRange(long from, long until, Continuation continuation) {
        return androidx.room.d_2.d(this._db,
                new DeleteRangeCallable(from, until, 15, this), continuation);
    }
}
