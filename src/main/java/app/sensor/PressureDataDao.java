package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room access for pressure rows.
 */
public final class PressureDataDao implements PressureDataStore {
    public final RoomDatabase _db;
    public final EntityInsertAdapter __insertionAdapterOfPressureData;
    public final EntityDeleteAdapter __deletionAdapterOfPressureData;
    public final DeleteRangeQuery __preparedStmtOfDeleteInRange;

    public PressureDataDao(RoomDatabase db) {
        this._db = db;
        this.__insertionAdapterOfPressureData = new EntityInsertAdapter(db, 6);
        this.__deletionAdapterOfPressureData = new EntityDeleteAdapter(db, 9);
        this.__preparedStmtOfDeleteInRange = new DeleteRangeQuery(db, 10);
    }

    @Override
    public void insert(PressureData... items) {
        this._db.assertNotSuspendingTransaction();
        this._db.beginTransaction();
        try {
            this.__insertionAdapterOfPressureData.insert(items);
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return androidx.room.d_2.d(this._db, new RoomQueryCallable(18, this, list), continuation);
    }

    @Override
    public Object queryInRange(long from, long until, Continuation continuation) {
        // As in the other DAOs, "until" sets the upper time bound and "from" is bound as the
        // LIMIT.
        androidx.room.F_2 locals = androidx.room.F_2.e(2,
                "SELECT * FROM PressureData WHERE time_unix_epoch < ? LIMIT ?");
        locals.bindLong(1, until);
        locals.bindLong(2, from);
        return androidx.room.d_2.c(this._db, new CancellationSignal(), new RoomQueryCallable(21, this, locals),
                continuation);
    }

    @Override
    public Object deleteInRange(long from, long until, Continuation continuation) {
        return androidx.room.d_2.d(this._db,
                new DeleteRangeCallable(from, until, 11, this), continuation);
    }
}
