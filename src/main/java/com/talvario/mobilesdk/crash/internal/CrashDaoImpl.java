/*
 * Persists crash records in the Room table crash and reads them back. Each CrashEntity field is
 * converted to a column value on write, and the conversion is reversed on read. The constructor
 * defines an upsert statement and a delete-all statement on the given database, and the suspend
 * methods run them through CoroutinesRoom inside transactions. observeAll returns a Flow that
 * re-reads the whole table whenever Room reports the crash table as changed, while findById runs a
 * single lookup. Enum and timestamp columns go through the three converter fields, and a row whose
 * required values cannot be converted makes the read throw IllegalStateException.
 */
package com.talvario.mobilesdk.crash.internal;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvario.mobilesdk.core.internal.database.SuspendDispatch;
import com.talvario.mobilesdk.crash.internal.database.model.CrashEntity;
import com.talvario.mobilesdk.util.internal.EpochMillisDateTimeConverter;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

public final class CrashDaoImpl implements CrashDao {
    /**
     * Maps the confirmation enum to a string code and back. A null code is written as SQL NULL,
     * and on read the code, possibly null, is handed back to fromCode.
     */
    private final CrashEventTypeMapper confirmationConverter = new CrashEventTypeMapper();

    /**
     * Maps the escalation state to the string stored in the crashEscalationStateEntity column and
     * back.
     */
    private final CrashEscalationConverter escalationConverter = new CrashEscalationConverter();

    /**
     * Converts ZonedDateTime to epoch milliseconds for the time, pushExpiresAt and
     * accidentStateUpdatedAt columns, and back again on read.
     */
    private final EpochMillisDateTimeConverter timeConverter = new EpochMillisDateTimeConverter();

    /**
     * Every query and both statements in this class run against this one database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CrashEntity> __insertionAdapterOfCrashEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only the statement definitions are set up here; each SQL string is handed to Room through
     * createQuery.
     */
    public CrashDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The ten placeholders follow the column list in order, so the bind indexes below must
        // change together with that list.
        this.__insertionAdapterOfCrashEntity = new EntityInsertionAdapter<CrashEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `crash` (`crashId`,`confirmed`,`crashEscalationStateEntity`,`time`,`pushExpiresAt`,`correlationId`,`accidentStateUpdatedAt`,`extras`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final CrashEntity entity) {
                // crashId, crashEscalationStateEntity and extras are bound with no null check, so
                // the entity must supply values for them. The other text and time columns fall
                // back to bindNull.
                statement.bindString(1, entity.getCrashId());
                final String _tmp = confirmationConverter.toCode(entity.getConfirmed());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindString(3, escalationConverter.toValue(entity.getCrashEscalationStateEntity()));
                // A null time is stored as SQL NULL here, but reading such a row back through
                // observeAll or findById throws, because time must convert to a non-null value
                // there.
                final Long _tmp_1 = timeConverter.toEpochMillis(entity.getTime());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                // pushExpiresAt is the one time column that may stay null in both directions.
                final Long _tmp_2 = timeConverter.toEpochMillis(entity.getPushExpiresAt());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_2);
                }
                if (entity.getCorrelationId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCorrelationId());
                }
                final Long _tmp_3 = timeConverter.toEpochMillis(entity.getAccidentStateUpdatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_3);
                }
                statement.bindString(8, entity.getExtras());
                // component1 is written to latitude and component2 to longitude, and the read side
                // rebuilds LatLngEntity in the same order.
                final LatLngEntity _tmp_4 = entity.getLatLng();
                statement.bindDouble(9, _tmp_4.component1());
                statement.bindDouble(10, _tmp_4.component2());
            }
        };
        // acquire hands out one shared compiled instance of this statement, and a release must
        // follow each use so the next caller can take it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM crash";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<CrashEntity> entities,
            final Continuation<? super Unit> $completion) {
        // The explicit begin, mark-successful and end calls wrap the whole batch. Either every
        // entity in the list is written or, if one bind or insert throws, none is. An empty list
        // commits an empty transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCrashEntity.insert(entities);
                    // Without this call, endTransaction would roll back the inserts.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object upsertAll(final List<CrashEntity> entities,
            final Continuation<? super Unit> $completion) {
        // The insert statement is INSERT OR REPLACE, so it also updates rows that already exist.
        return insertAll(entities, $completion);
    }

    /**
     * Removes every row in one transaction, after which Room's invalidation makes observeAll emit
     * an empty list.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is released in the outer finally, after the transaction has ended,
                // so it returns to its pool even when the delete or the commit throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceAll(final List<CrashEntity> entities,
            final Continuation<? super Unit> $completion) {
        // withTransaction runs the SuspendDispatch block as one Room transaction, so whatever that
        // block does to the table commits or rolls back as a unit.
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new SuspendDispatch(3, this, entities), $completion);
    }

    @Override
    public Flow<List<CrashEntity>> observeAll() {
        final String _sql = "SELECT * FROM crash";
        // The query object is acquired once and reused for every re-run of the flow. It is
        // released only in finalize, because releasing it after one read would break later
        // emissions.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means a plain read; only invalidations of the crash table listed here trigger a
        // new read.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"crash"}, new Callable<List<CrashEntity>>() {
            @Override
            public List<CrashEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column indexes are looked up by name on each read, so the physical order of
                    // columns in the table does not matter here.
                    final int _cursorIndexOfCrashIdValue = CursorUtil.getColumnIndex(_cursor, "crashId");
                    final int _cursorIndexOfConfirmedValue = CursorUtil.getColumnIndex(_cursor, "confirmed");
                    final int _cursorIndexOfCrashEscalationStateValue = CursorUtil.getColumnIndex(_cursor, "crashEscalationStateEntity");
                    final int _cursorIndexOfTimeValue = CursorUtil.getColumnIndex(_cursor, "time");
                    final int _cursorIndexOfPushExpiresAtValue = CursorUtil.getColumnIndex(_cursor, "pushExpiresAt");
                    final int _cursorIndexOfCorrelationIdValue = CursorUtil.getColumnIndex(_cursor, "correlationId");
                    final int _cursorIndexOfAccidentStateTimestamp = CursorUtil.getColumnIndex(_cursor, "accidentStateUpdatedAt");
                    final int _cursorIndexOfExtrasValue = CursorUtil.getColumnIndex(_cursor, "extras");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
                    // Presized from the cursor's row count. Each row becomes one entity, in cursor
                    // order.
                    final List<CrashEntity> _result = new ArrayList<CrashEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CrashEntity _item;
                        final String _tmpCrashIdValue;
                        _tmpCrashIdValue = _cursor.getString(_cursorIndexOfCrashIdValue);
                        final String _tmpConfirmedValue;
                        // A NULL confirmed column is passed to fromCode as null. If the converter
                        // returns null for it or for any other code, the whole read fails with
                        // IllegalStateException rather than skipping the row.
                        if (_cursor.isNull(_cursorIndexOfConfirmedValue)) {
                            _tmpConfirmedValue = null;
                        } else {
                            _tmpConfirmedValue = _cursor.getString(_cursorIndexOfConfirmedValue);
                        }
                        final CrashConfirmationEntity _tmpConfirmedValue_1 = confirmationConverter.fromCode(_tmpConfirmedValue);
                        if (_tmpConfirmedValue_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.talvario.mobilesdk.crash.internal.database.model.CrashConfirmationEntity', but it was NULL.");
                        }
                        final CrashEscalationState _tmpCrashEscalationStateValue;
                        final String _tmp;
                        // The escalation column is read with no NULL check and must convert to a
                        // non-null state, or the read throws.
                        _tmp = _cursor.getString(_cursorIndexOfCrashEscalationStateValue);
                        _tmpCrashEscalationStateValue = escalationConverter.fromValue(_tmp);
                        if (_tmpCrashEscalationStateValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.talvario.mobilesdk.crash.internal.database.model.CrashEscalationStateEntity', but it was NULL.");
                        }
                        final ZonedDateTime _tmpTimeValue;
                        final Long _tmp_1;
                        // time is required on read. A NULL column becomes a null Long, and a null
                        // conversion result throws.
                        if (_cursor.isNull(_cursorIndexOfTimeValue)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimeValue);
                        }
                        _tmpTimeValue = timeConverter.toZonedDateTime(_tmp_1);
                        if (_tmpTimeValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
                        }
                        final ZonedDateTime _tmpPushExpiresAtValue;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPushExpiresAtValue)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfPushExpiresAtValue);
                        }
                        // A null pushExpiresAt is kept as null in the entity instead of failing.
                        _tmpPushExpiresAtValue = timeConverter.toZonedDateTime(_tmp_2);
                        final String _tmpCorrelationIdValue;
                        if (_cursor.isNull(_cursorIndexOfCorrelationIdValue)) {
                            _tmpCorrelationIdValue = null;
                        } else {
                            _tmpCorrelationIdValue = _cursor.getString(_cursorIndexOfCorrelationIdValue);
                        }
                        final ZonedDateTime _tmpAccidentStateUpdatedAt;
                        final Long _tmp_3;
                        // accidentStateUpdatedAt follows the same rule as time: a missing value
                        // aborts the read.
                        if (_cursor.isNull(_cursorIndexOfAccidentStateTimestamp)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfAccidentStateTimestamp);
                        }
                        _tmpAccidentStateUpdatedAt = timeConverter.toZonedDateTime(_tmp_3);
                        if (_tmpAccidentStateUpdatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
                        }
                        final String _tmpExtrasValue;
                        _tmpExtrasValue = _cursor.getString(_cursorIndexOfExtrasValue);
                        final LatLngEntity _tmpLatLngValue;
                        final double _tmp_4;
                        // latitude and longitude are read with getDouble and no NULL check.
                        _tmp_4 = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmp_5;
                        _tmp_5 = _cursor.getDouble(_cursorIndexOfLongitude);
                        _tmpLatLngValue = new LatLngEntity(_tmp_4, _tmp_5);
                        // The constructor takes the location third, ahead of the escalation state,
                        // which differs from the column order. Keep this argument order in step
                        // with CrashEntity.
                        _item = new CrashEntity(_tmpCrashIdValue,_tmpConfirmedValue_1,_tmpLatLngValue,_tmpCrashEscalationStateValue,_tmpTimeValue,_tmpPushExpiresAtValue,_tmpCorrelationIdValue,_tmpAccidentStateUpdatedAt,_tmpExtrasValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // This is the only point where the flow's shared query is released, and it runs when
            // the callable is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object findById(final String id, final Continuation<? super CrashEntity> $completion) {
        final String _sql = "SELECT * FROM crash WHERE crashId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is the query's single argument, bound at index 1.
        _statement.bindString(_argIndex, id);
        // The signal lets CoroutinesRoom cancel the running SQLite query when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means a plain read, not run inside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CrashEntity>() {
            @Override
            public CrashEntity call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfCrashIdValue = CursorUtil.getColumnIndex(_cursor, "crashId");
                    final int _cursorIndexOfConfirmedValue = CursorUtil.getColumnIndex(_cursor, "confirmed");
                    final int _cursorIndexOfCrashEscalationStateValue = CursorUtil.getColumnIndex(_cursor, "crashEscalationStateEntity");
                    final int _cursorIndexOfTimeValue = CursorUtil.getColumnIndex(_cursor, "time");
                    final int _cursorIndexOfPushExpiresAtValue = CursorUtil.getColumnIndex(_cursor, "pushExpiresAt");
                    final int _cursorIndexOfCorrelationIdValue = CursorUtil.getColumnIndex(_cursor, "correlationId");
                    final int _cursorIndexOfAccidentStateTimestamp = CursorUtil.getColumnIndex(_cursor, "accidentStateUpdatedAt");
                    final int _cursorIndexOfExtrasValue = CursorUtil.getColumnIndex(_cursor, "extras");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
                    final CrashEntity _result;
                    // Only the first matching row is used. When no row matches, the caller gets
                    // null instead of an exception.
                    if (_cursor.moveToFirst()) {
                        final String _tmpCrashIdValue;
                        _tmpCrashIdValue = _cursor.getString(_cursorIndexOfCrashIdValue);
                        final String _tmpConfirmedValue;
                        if (_cursor.isNull(_cursorIndexOfConfirmedValue)) {
                            _tmpConfirmedValue = null;
                        } else {
                            _tmpConfirmedValue = _cursor.getString(_cursorIndexOfConfirmedValue);
                        }
                        // Decoding follows the same rules as observeAll. A missing confirmation,
                        // escalation state, time or accidentStateUpdatedAt throws
                        // IllegalStateException, while pushExpiresAt and correlationId may be
                        // null.
                        final CrashConfirmationEntity _tmpConfirmedValue_1 = confirmationConverter.fromCode(_tmpConfirmedValue);
                        if (_tmpConfirmedValue_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.talvario.mobilesdk.crash.internal.database.model.CrashConfirmationEntity', but it was NULL.");
                        }
                        final CrashEscalationState _tmpCrashEscalationStateValue;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCrashEscalationStateValue);
                        _tmpCrashEscalationStateValue = escalationConverter.fromValue(_tmp);
                        if (_tmpCrashEscalationStateValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.talvario.mobilesdk.crash.internal.database.model.CrashEscalationStateEntity', but it was NULL.");
                        }
                        final ZonedDateTime _tmpTimeValue;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTimeValue)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfTimeValue);
                        }
                        _tmpTimeValue = timeConverter.toZonedDateTime(_tmp_1);
                        if (_tmpTimeValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
                        }
                        final ZonedDateTime _tmpPushExpiresAtValue;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPushExpiresAtValue)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfPushExpiresAtValue);
                        }
                        _tmpPushExpiresAtValue = timeConverter.toZonedDateTime(_tmp_2);
                        final String _tmpCorrelationIdValue;
                        if (_cursor.isNull(_cursorIndexOfCorrelationIdValue)) {
                            _tmpCorrelationIdValue = null;
                        } else {
                            _tmpCorrelationIdValue = _cursor.getString(_cursorIndexOfCorrelationIdValue);
                        }
                        final ZonedDateTime _tmpAccidentStateUpdatedAt;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAccidentStateTimestamp)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfAccidentStateTimestamp);
                        }
                        _tmpAccidentStateUpdatedAt = timeConverter.toZonedDateTime(_tmp_3);
                        if (_tmpAccidentStateUpdatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
                        }
                        final String _tmpExtrasValue;
                        _tmpExtrasValue = _cursor.getString(_cursorIndexOfExtrasValue);
                        final LatLngEntity _tmpLatLngValue;
                        final double _tmp_4;
                        _tmp_4 = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmp_5;
                        _tmp_5 = _cursor.getDouble(_cursorIndexOfLongitude);
                        _tmpLatLngValue = new LatLngEntity(_tmp_4, _tmp_5);
                        _result = new CrashEntity(_tmpCrashIdValue,_tmpConfirmedValue_1,_tmpLatLngValue,_tmpCrashEscalationStateValue,_tmpTimeValue,_tmpPushExpiresAtValue,_tmpCorrelationIdValue,_tmpAccidentStateUpdatedAt,_tmpExtrasValue);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Unlike the flow query, this statement serves one call, so it is released as
                    // soon as the cursor is closed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Runs the default replaceAll body that CrashDao.DefaultImpls provides, with this DAO as its
     * receiver.
     */
    private Object replaceAllWithDefaults(final List list, final Continuation continuation) {
        return CrashDao.DefaultImpls.replaceAll(this, list, continuation);
    }

    /**
     * Static bridge that lets code outside this class reach the private method; it adds no logic
     * of its own.
     */
    public static Object access$replaceAllWithDefaults(final CrashDaoImpl dao, final List list,
            final Continuation continuation) {
        return dao.replaceAllWithDefaults(list, continuation);
    }

    /**
     * Empty because every converter this DAO needs is created in its own fields rather than
     * supplied by the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
