/*
 * Stores roadside service requests (id, type, optional crash id, extras) in the
 * roadside_service_requests table through Room. Writes run as suspending transactions, and
 * observeAll returns a Flow of every row that re-queries after each table change. The type column
 * is stored as a code that RoadsideRequestKindConverter converts in both directions, and every
 * read must yield a non-null type. The static accessors let the anonymous callbacks reach the
 * database, the statements and the converter.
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
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceRequestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

public final class RoadsideServiceRequestDaoImpl implements RoadsideServiceRequestDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __deletingStatement;
    private final EntityInsertionAdapter __insertingStatement;
    /**
     * Converts StoredRoadsideServiceType to and from its stored code; used both when binding
     * inserts and when reading rows.
     */
    private final RoadsideRequestKindConverter __roadsideRequestKindConverter;

    public RoadsideServiceRequestDaoImpl(RoomDatabase roomDatabase) {
        this.__roadsideRequestKindConverter = new RoadsideRequestKindConverter();
        this.__db = roomDatabase;
        this.__insertingStatement = new EntityInsertionAdapter(roomDatabase) {
            public final void bindEntity(SupportSQLiteStatement statement, RoadsideServiceRequestEntity entity) {
                statement.bindString(1, entity.getId());
                // The converter may return null for a type, and the column is then written as SQL
                // NULL, even though reading such a row later throws.
                String typeCode = getConverter(RoadsideServiceRequestDaoImpl.this).toCode(entity.getType());
                if (typeCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, typeCode);
                }
                // crashId is optional, so a missing one is stored as NULL; id and extras are bound
                // with bindString and are expected non-null.
                if (entity.getCrashId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCrashId());
                }
                statement.bindString(4, entity.getExtras());
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (RoadsideServiceRequestEntity) entity);
            }

            @Override
            public final String createQuery() {
                // The column order here fixes the bind indexes 1 to 4 above; OR REPLACE overwrites
                // a row that conflicts on a unique key.
                return "INSERT OR REPLACE INTO `roadside_service_requests` (`id`,`type`,`crashId`,`extras`) VALUES (?,?,?,?)";
            }
        };
        this.__deletingStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                // Deletes every request row, with no filter.
                return "DELETE FROM roadside_service_requests";
            }
        };
    }

    /**
     * Static bridge into the private replaceAllRequestDefault, which runs the replaceAllRequest
     * default from RoadsideServiceRequestDao on this DAO.
     */
    public static Object callReplaceAllRequest(RoadsideServiceRequestDaoImpl dao, List list, Continuation continuation) {
        return dao.replaceAllRequestDefault(list, continuation);
    }

    public static RoomDatabase getDb(RoadsideServiceRequestDaoImpl dao) {
        return dao.__db;
    }

    public static EntityInsertionAdapter getInsertingStatement(RoadsideServiceRequestDaoImpl dao) {
        return dao.__insertingStatement;
    }

    public static RoadsideRequestKindConverter getConverter(RoadsideServiceRequestDaoImpl dao) {
        return dao.__roadsideRequestKindConverter;
    }

    public static SharedSQLiteStatement getDeletingStatement(RoadsideServiceRequestDaoImpl dao) {
        return dao.__deletingStatement;
    }

    /**
     * Returns an empty list because the converter is created directly in the constructor rather
     * than supplied to Room.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object insertAll(List<RoadsideServiceRequestEntity> list, Continuation<? super Unit> continuation) {
        // Runs the batch insert as one Room transaction on its transaction executor; the coroutine
        // resumes when call() returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                getDb(RoadsideServiceRequestDaoImpl.this).beginTransaction();
                try {
                    getInsertingStatement(RoadsideServiceRequestDaoImpl.this).insert(list);
                    getDb(RoadsideServiceRequestDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Without a prior setTransactionSuccessful, as when insert throws,
                    // endTransaction rolls back the whole list.
                    getDb(RoadsideServiceRequestDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    private Object replaceAllRequestDefault(List list, Continuation continuation) {
        return RoadsideServiceRequestDao.DefaultImpls.replaceAllRequest(this, list, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The shared delete statement is released in the outer finally, so it returns for
                // reuse even when the delete or commit throws.
                SupportSQLiteStatement statement = getDeletingStatement(RoadsideServiceRequestDaoImpl.this).acquire();
                Unit result;
                try {
                    getDb(RoadsideServiceRequestDaoImpl.this).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        getDb(RoadsideServiceRequestDaoImpl.this).setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        getDb(RoadsideServiceRequestDaoImpl.this).endTransaction();
                    }
                } finally {
                    getDeletingStatement(RoadsideServiceRequestDaoImpl.this).release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object upsertAll(List<RoadsideServiceRequestEntity> list, Continuation<? super Unit> continuation) {
        // Runs the SuspendDispatch block, built from 2, this DAO and the list, inside one
        // suspending Room transaction, so the upsert commits or rolls back as a whole.
        return androidx.room.RoomDatabaseKt.withTransaction(__db, new SuspendDispatch(2, this, list), continuation);
    }

    @Override
    public final Flow observeAll() {
        // The query has no bind arguments and is created once for each observeAll call; all
        // re-runs of the Flow share it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM roadside_service_requests", 0);
        // Room re-runs call() after each write to roadside_service_requests, and false means the
        // read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"roadside_service_requests"},
                new Callable<List<RoadsideServiceRequestEntity>>() {
            @Override
            public final List<RoadsideServiceRequestEntity> call() {
                Cursor cursor = DBUtil.query(getDb(RoadsideServiceRequestDaoImpl.this), _statement, false);
                ArrayList<RoadsideServiceRequestEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int crashIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crashId");
                    int extrasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extras");
                    // The list is sized to the row count up front; an empty table yields an empty
                    // list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        boolean typeIsNull = cursor.isNull(typeIndex);
                        String crashId = null;
                        String typeCode = typeIsNull ? null : cursor.getString(typeIndex);
                        // A NULL type column is passed to the converter as null; if the converter
                        // returns null, the read fails on the next lines.
                        StoredRoadsideServiceType type = getConverter(RoadsideServiceRequestDaoImpl.this).fromCode(typeCode);
                        if (type == null) {
                            // Throwing here stops the Flow from emitting, so one row with an
                            // unknown or missing type fails the whole observation.
                            throw new IllegalStateException("Expected NON-NULL 'com.talvario.mobilesdk.crash.internal.StoredRoadsideServiceType', but it was NULL.");
                        }
                        // crashId stays null when the column is NULL, mirroring the bindNull on
                        // insert.
                        if (!cursor.isNull(crashIdIndex)) {
                            crashId = cursor.getString(crashIdIndex);
                        }
                        String extras = cursor.getString(extrasIndex);
                        list.add(new RoadsideServiceRequestEntity(id, type, crashId, extras));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                // Returns the shared query to Room's pool when the callable is garbage collected.
                _statement.release();
            }
        });
    }
}
