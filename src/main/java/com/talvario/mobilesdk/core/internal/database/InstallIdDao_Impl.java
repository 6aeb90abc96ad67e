/*
 * Room DAO for the install_id table. insert writes an InstallIdEntity with INSERT OR REPLACE, get
 * reads the row with the highest id, delete empties the table, and replace runs the interface's
 * default implementation under withTransaction. Writes run in a transaction through
 * CoroutinesRoom, using an insert adapter and a shared delete statement built once in the
 * constructor; the read uses a pooled RoomSQLiteQuery.
 */
package com.talvario.mobilesdk.core.internal.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import com.talvario.mobilesdk.core.internal.database.model.InstallIdEntity;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

public final class InstallIdDao_Impl implements InstallIdDao {
    private final RoomDatabase db;
    /**
     * Binds an entity into the insert statement, whose compiled form is reused across inserts.
     */
    private final EntityInsertionAdapter insertAdapter;

    private final SharedSQLiteStatement preparedStmtOfClear;

    public InstallIdDao_Impl(RoomDatabase roomDb) {
        this.db = roomDb;
        this.insertAdapter = new EntityInsertionAdapter(roomDb) {
            public final void bind(SupportSQLiteStatement supportStatement, InstallIdEntity installIdEntity) {
                // Bind positions match the column list in createQuery: 1 is id, 2 is installId.
                supportStatement.bindLong(1, installIdEntity.getId());
                supportStatement.bindString(2, installIdEntity.getInstallId());
            }

            @Override
            public final void bind(SupportSQLiteStatement supportStatement, Object entity) {
                // Room calls this untyped overload; the cast expects only InstallIdEntity objects
                // to be inserted.
                bind(supportStatement, (InstallIdEntity) entity);
            }

            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id, while a nonzero id replaces the row with that id. For example,
                // two inserts with id 0 into an empty table get ids 1 and 2, and get then returns
                // id 2.
                return "INSERT OR REPLACE INTO `install_id` (`id`,`installId`) VALUES (nullif(?, 0),?)";
            }
        };
        this.preparedStmtOfClear = new SharedSQLiteStatement(roomDb) {
            @Override
            public final String createQuery() {
                return "DELETE FROM install_id";
            }
        };
    }

    @Override
    public final Object delete(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                SupportSQLiteStatement acquire = InstallIdDao_Impl.this.preparedStmtOfClear.acquire();
                try {
                    InstallIdDao_Impl.this.db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        InstallIdDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        InstallIdDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    // Released in finally so a failing delete does not keep the shared statement
                    // locked.
                    InstallIdDao_Impl.this.preparedStmtOfClear.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(InstallIdEntity installIdEntity, Continuation<? super Unit> continuation) {
        final InstallIdEntity installIdEntity2 = installIdEntity;
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The insert is committed only if it returns normally; if it throws,
                // endTransaction rolls it back.
                InstallIdDao_Impl.this.db.beginTransaction();
                try {
                    InstallIdDao_Impl.this.insertAdapter.insert((Object) installIdEntity2);
                    InstallIdDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InstallIdDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    private Object insertEntityDefault(InstallIdEntity installIdEntity, Continuation continuation) {
        // Passes this DAO to the interface's default replace, so any DAO calls that default makes
        // go through this class's methods.
        return InstallIdDao.DefaultImpls.replace(this, installIdEntity, continuation);
    }

    @Override
    public final Object get(Continuation<? super InstallIdEntity> continuation) {
        // Acquired before execution and released in the callable's finally block after the cursor
        // closes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM install_id ORDER BY id DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<InstallIdEntity>() {
            @Override
            public final InstallIdEntity call() {
                Cursor query = DBUtil.query(InstallIdDao_Impl.this.db, acquire, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "installId");
                    InstallIdEntity installIdEntity = null;
                    // Null when the table is empty; otherwise the row with the highest id.
                    if (query.moveToFirst()) {
                        installIdEntity = new InstallIdEntity(query.getLong(columnIndex), query.getString(columnIndex2));
                    }
                    return installIdEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * insertEntityDefault receives the continuation supplied by withTransaction, so everything the
     * default does commits together, or rolls back together if it throws.
     */
    @Override
    public final Object replace(InstallIdEntity installIdEntity, Continuation<? super Unit> continuation) {
        // runs the interface's default replace inside a single transaction
        return androidx.room.RoomDatabaseKt.withTransaction(this.db, transactionContinuation -> insertEntityDefault(installIdEntity, (Continuation) transactionContinuation), continuation);
    }
}
