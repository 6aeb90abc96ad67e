/*
 * Room DAO for the session_token table. saveToken inserts or replaces a SessionTokenEntity,
 * clearToken deletes every row, and observeToken returns a Flow that re-reads the first row
 * whenever the table changes. The extraFields map is stored as a JSON string: the insert adapter
 * serialises it with a JsonConverter owned by this DAO, and the flow's reader parses it back. Each
 * write runs in its own transaction through CoroutinesRoom, so every save or clear invalidates
 * session_token and makes active observers re-query.
 */
package com.talvario.mobilesdk.core.internal.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import com.talvario.mobilesdk.core.internal.JsonConverter;
import com.talvario.mobilesdk.core.internal.SessionTokenStore;
import com.talvario.mobilesdk.core.internal.database.model.SessionTokenEntity;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

public final class SessionTokenDao_Impl implements SessionTokenStore {
    /**
     * One converter instance serves both directions, writing extraFields as JSON on insert and
     * parsing it on read.
     */
    private final JsonConverter __jsonConverter = new JsonConverter();
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertAdapter;

    private final SharedSQLiteStatement preparedStmtOfClear;

    public SessionTokenDao_Impl(RoomDatabase roomDb) {
        this.db = roomDb;
        this.insertAdapter = new EntityInsertionAdapter(roomDb) {
            public final void bind(SupportSQLiteStatement supportStatement, SessionTokenEntity sessionTokenEntity) {
                // Bind positions follow the column order in createQuery: id, sessionId,
                // refreshToken, userId, shortUserId, extraFields.
                supportStatement.bindLong(1, sessionTokenEntity.getId());
                supportStatement.bindString(2, sessionTokenEntity.getSessionId());
                // refreshToken is the only nullable column, so a missing token is stored as SQL
                // NULL rather than as a string.
                if (sessionTokenEntity.getRefreshToken() == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindString(3, sessionTokenEntity.getRefreshToken());
                }
                supportStatement.bindString(4, sessionTokenEntity.getUserId());
                supportStatement.bindLong(5, sessionTokenEntity.getShortUserId());
                // The extraFields map is stored as its JSON text in column 6.
                String jsonString = SessionTokenDao_Impl.this.__jsonConverter.toJsonString(sessionTokenEntity.getExtraFields());
                if (jsonString == null) {
                    supportStatement.bindNull(6);
                } else {
                    supportStatement.bindString(6, jsonString);
                }
            }

            @Override
            public final void bind(SupportSQLiteStatement supportStatement, Object entity) {
                bind(supportStatement, (SessionTokenEntity) entity);
            }

            @Override
            public final String createQuery() {
                // The id is bound as given, with no nullif, so saving with an id already present
                // replaces that row instead of adding a new one.
                return "INSERT OR REPLACE INTO `session_token` (`id`,`sessionId`,`refreshToken`,`userId`,`shortUserId`,`extraFields`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.preparedStmtOfClear = new SharedSQLiteStatement(roomDb) {
            @Override
            public final String createQuery() {
                return "DELETE FROM session_token";
            }
        };
    }

    @Override
    public final Object clearToken(Continuation<? super Unit> continuation) {
        // As a write it runs in Room's transaction context, and the resulting invalidation makes
        // observeToken emit null once the table is empty.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                SupportSQLiteStatement acquire = SessionTokenDao_Impl.this.preparedStmtOfClear.acquire();
                try {
                    SessionTokenDao_Impl.this.db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        SessionTokenDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        SessionTokenDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    SessionTokenDao_Impl.this.preparedStmtOfClear.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Flow observeToken() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session_token LIMIT 1", 0);
        // The table-name array lists the tables whose changes make the flow call call() again;
        // false means each read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"session_token"}, new Callable<SessionTokenEntity>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final SessionTokenEntity call() {
                SessionTokenEntity sessionTokenEntity;
                Cursor query = DBUtil.query(SessionTokenDao_Impl.this.db, acquire, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "sessionId");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "refreshToken");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "userId");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "shortUserId");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "extraFields");
                    // Only the first row is read and there is no ORDER BY, so with several rows
                    // SQLite decides which one is returned; an empty table emits null.
                    if (query.moveToFirst()) {
                        long id = query.getLong(columnIndex);
                        String sessionId = query.getString(columnIndex2);
                        String extraFieldsJson = null;
                        // A NULL refreshToken maps to a null field; a NULL extraFields leaves the
                        // JSON string null before parsing.
                        String refreshToken = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        String userId = query.getString(columnIndex4);
                        long shortUserId = query.getLong(columnIndex5);
                        if (!query.isNull(columnIndex6)) {
                            extraFieldsJson = query.getString(columnIndex6);
                        }
                        // If parsing yields null, the read fails with IllegalStateException
                        // instead of building an entity without extra fields.
                        Map<String, Object> extraFields = SessionTokenDao_Impl.this.__jsonConverter.parseJsonToMap(extraFieldsJson);
                        if (extraFields != null) {
                            sessionTokenEntity = new SessionTokenEntity(id, sessionId, refreshToken, userId, shortUserId, extraFields);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.Object>', but it was NULL.");
                        }
                    } else {
                        sessionTokenEntity = null;
                    }
                    return sessionTokenEntity;
                } finally {
                    // Only the cursor is closed here; the query stays acquired for the next
                    // emission.
                    query.close();
                }
            }
        });
    }

    @Override
    public final Object saveToken(SessionTokenEntity sessionTokenEntity, Continuation<? super Unit> continuation) {
        final SessionTokenEntity sessionTokenEntity2 = sessionTokenEntity;
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The insert commits only when it returns normally; otherwise endTransaction rolls
                // it back.
                SessionTokenDao_Impl.this.db.beginTransaction();
                try {
                    SessionTokenDao_Impl.this.insertAdapter.insert((Object) sessionTokenEntity2);
                    SessionTokenDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SessionTokenDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns no converters, because JsonConverter is created inside this class rather than
     * supplied through the database builder.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
