/*
 * Stores polling configuration rows (state, interval, maximum time) in the
 * crashPollingConfiguration table through Room. Inserts, deletes and upserts run as suspending
 * calls inside transactions. observeConfiguration returns a Flow that re-queries the row for one
 * state whenever the table changes. The static accessors let the anonymous callbacks reach the
 * database and the prepared statements. replaceAll and upsertAll hand work to code outside this
 * class while keeping the same database.
 */
package com.talvario.mobilesdk.crash.internal;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvario.mobilesdk.core.internal.database.SuspendDispatch;
import com.talvario.mobilesdk.crash.internal.database.model.CrashPollingConfigurationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

public final class CrashPollingConfigurationDaoImpl implements CrashPollingConfigurationDao {
    /**
     * Every statement and query below runs against this one database, so their transactions share
     * its connection.
     */
    private final RoomDatabase __db;
    /**
     * Room reuses this compiled statement; it must be acquired before use and released afterwards.
     */
    private final SharedSQLiteStatement __deletingStatement;
    /**
     * Compiled once; binds each entity into the INSERT OR REPLACE statement.
     */
    private final EntityInsertionAdapter __insertingStatement;

    public CrashPollingConfigurationDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertingStatement = new EntityInsertionAdapter(roomDatabase) {
            public final void bindEntity(SupportSQLiteStatement statement, CrashPollingConfigurationEntity entity) {
                // The bind indexes 1 to 3 follow the column order in createQuery, so a change in
                // either place must be made in both.
                statement.bindString(1, entity.getState());
                statement.bindLong(2, entity.getIntervalInMillis());
                statement.bindLong(3, entity.getMaxTimeInMillis());
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (CrashPollingConfigurationEntity) entity);
            }

            @Override
            public final String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique key overwrite the stored row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `crashPollingConfiguration` (`state`,`intervalInMillis`,`maxTimeInMillis`) VALUES (?,?,?)";
            }
        };
        this.__deletingStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                // Has no WHERE clause, so it removes every configuration row for all states.
                return "DELETE FROM crashPollingConfiguration";
            }
        };
    }

    /**
     * Static bridge into the private replaceAllDefault, which runs the replaceAll default from
     * CrashPollingConfigurationDao on this DAO.
     */
    public static Object callReplaceAll(CrashPollingConfigurationDaoImpl dao, List list, Continuation continuation) {
        return dao.replaceAllDefault(list, continuation);
    }

    public static EntityInsertionAdapter getInsertingStatement(CrashPollingConfigurationDaoImpl dao) {
        return dao.__insertingStatement;
    }

    public static SharedSQLiteStatement getDeletingStatement(CrashPollingConfigurationDaoImpl dao) {
        return dao.__deletingStatement;
    }

    public static RoomDatabase getDb(CrashPollingConfigurationDaoImpl dao) {
        return dao.__db;
    }

    /**
     * The table has only string and long columns, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object insertAll(List<CrashPollingConfigurationEntity> list, Continuation<? super Unit> continuation) {
        // The true flag tells Room this work is a transaction, so it runs on Room's transaction
        // executor, and the coroutine resumes when call() returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                getDb(CrashPollingConfigurationDaoImpl.this).beginTransaction();
                try {
                    // Inserts the whole list in the transaction; an empty list inserts nothing,
                    // but the transaction still commits.
                    getInsertingStatement(CrashPollingConfigurationDaoImpl.this).insert(list);
                    getDb(CrashPollingConfigurationDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached; if
                    // insert throws, the batch is rolled back and no partial list is stored.
                    getDb(CrashPollingConfigurationDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    private Object replaceAllDefault(List list, Continuation continuation) {
        return CrashPollingConfigurationDao.DefaultImpls.replaceAll(this, list, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The shared statement is acquired before the transaction starts and, through the
                // outer finally, released even when the delete or the commit throws.
                SupportSQLiteStatement statement = getDeletingStatement(CrashPollingConfigurationDaoImpl.this).acquire();
                Unit result;
                try {
                    getDb(CrashPollingConfigurationDaoImpl.this).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        getDb(CrashPollingConfigurationDaoImpl.this).setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        getDb(CrashPollingConfigurationDaoImpl.this).endTransaction();
                    }
                } finally {
                    // Releasing makes the compiled statement available to the next deleteAll;
                    // without it the next call would compile a new one.
                    getDeletingStatement(CrashPollingConfigurationDaoImpl.this).release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object upsertAll(List<CrashPollingConfigurationEntity> list, Continuation<? super Unit> continuation) {
        // Room's withTransaction runs the SuspendDispatch block, built from 1, this DAO and the
        // list, inside one suspending transaction, so what it does with the list commits or rolls
        // back as a unit.
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new SuspendDispatch(1, this, list), continuation);
    }

    @Override
    public final Flow observeConfiguration(String state) {
        // The query is acquired once for each observeConfiguration call and bound to the given
        // state, so each Flow watches only that state.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM crashPollingConfiguration WHERE state=?", 1);
        _statement.bindString(1, state);
        // The table name lets Room re-run call() and emit a fresh value after each write to
        // crashPollingConfiguration; false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"crashPollingConfiguration"},
                new Callable<CrashPollingConfigurationEntity>() {
            @Override
            public final CrashPollingConfigurationEntity call() {
                Cursor cursor = DBUtil.query(getDb(CrashPollingConfigurationDaoImpl.this), _statement, false);
                CrashPollingConfigurationEntity entity;
                try {
                    // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch
                    // fails loudly instead of reading wrong columns.
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intervalInMillis");
                    int maxTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxTimeInMillis");
                    // Only the first matching row is read; with no row for the state, the Flow
                    // emits null.
                    if (cursor.moveToFirst()) {
                        String stateValue = cursor.getString(stateIndex);
                        long intervalInMillis = cursor.getLong(intervalIndex);
                        long maxTimeInMillis = cursor.getLong(maxTimeIndex);
                        entity = new CrashPollingConfigurationEntity(stateValue, intervalInMillis, maxTimeInMillis);
                    } else {
                        entity = null;
                    }
                } finally {
                    cursor.close();
                }
                return entity;
            }

            @Override
            public final void finalize() {
                // Returns the acquired query to Room's pool once the callable is garbage
                // collected, since one query object serves all re-runs of this Flow.
                _statement.release();
            }
        });
    }
}
