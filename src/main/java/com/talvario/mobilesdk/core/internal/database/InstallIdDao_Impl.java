package com.talvario.mobilesdk.core.internal.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.d_2;

import com.talvario.mobilesdk.core.internal.database.model.InstallIdEntity;

import lang.Unit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;

import sqlite.SupportStatement;

import util.CursorColumns;

/**
 * Writes go through INSERT OR REPLACE, so a row whose id already exists is overwritten rather than
 * rejected.
 */
public final class InstallIdDao_Impl implements InstallIdDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertAdapter;

    private final SharedSQLiteStatement preparedStmtOfClear;

    public InstallIdDao_Impl(RoomDatabase roomDb) {
        this.db = roomDb;
        this.insertAdapter = new EntityInsertionAdapter(roomDb) {
            public final void bind(SupportStatement supportStatement, InstallIdEntity installIdEntity) {
                supportStatement.bindLong(1, installIdEntity.getRowId());
                supportStatement.bindString(2, installIdEntity.getInstallIdValue());
            }

            @Override
            public final void bind(SupportStatement supportStatement, Object entity) {
                bind(supportStatement, (InstallIdEntity) entity);
            }

            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new autoincrement
                // id. For example, an entity with rowId 0 gets the next id, while one with rowId 5
                // replaces row 5.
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
    public final Object deleteInstallId(Continuation<? super Unit> continuation) {
        return d_2.d(this.db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                SupportStatement acquire = InstallIdDao_Impl.this.preparedStmtOfClear.acquire();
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
                    InstallIdDao_Impl.this.preparedStmtOfClear.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertInstallId(InstallIdEntity installIdEntity, Continuation<? super Unit> continuation) {
        final InstallIdEntity installIdEntity2 = installIdEntity;
        return d_2.d(this.db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The insert runs in its own transaction so it is committed as one unit; if it
                // throws, endTransaction rolls it back.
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

    /**
     * This delegates to the interface's default replace logic, which is kept out of the generated
     * code.
     */
    private Object insertEntityDefault(InstallIdEntity installIdEntity, Continuation continuation) {
        return InstallIdDao.DefaultImpls.replace(this, installIdEntity, continuation);
    }

    @Override
    public final Object loadInstallId(Continuation<? super InstallIdEntity> continuation) {
        // When several rows exist, the one with the highest id wins, matching DeviceIdDao_Impl.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.e(0, "SELECT * FROM install_id ORDER BY id DESC LIMIT 1");
        return d_2.c(this.db, new CancellationSignal(), new Callable<InstallIdEntity>() {
            @Override
            public final InstallIdEntity call() {
                Cursor query = C_2.v(InstallIdDao_Impl.this.db, acquire, false);
                try {
                    int columnIndex = CursorColumns.getColumnIndex(query, "id");
                    int columnIndex2 = CursorColumns.getColumnIndex(query, "installId");
                    InstallIdEntity installIdEntity = null;
                    // No row gives null; callers must handle an absent install id.
                    if (query.moveToFirst()) {
                        installIdEntity = new InstallIdEntity(query.getLong(columnIndex), query.getString(columnIndex2));
                    }
                    return installIdEntity;
                } finally {
                    query.close();
                    acquire.q();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object updateInstallId(InstallIdEntity installIdEntity, Continuation<? super Unit> continuation) {
        // runs the interface's default replace inside a single transaction
        return d_2.e(this.db, transactionContinuation -> insertEntityDefault(installIdEntity, (Continuation) transactionContinuation), continuation);
    }
}
