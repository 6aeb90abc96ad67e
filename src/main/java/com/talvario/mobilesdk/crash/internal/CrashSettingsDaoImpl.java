/*
 * Room-backed storage for the crashSettings table, plus a crash polling query. Each write runs its
 * SQL through CoroutinesRoom.execute inside an explicit transaction, using a shared precompiled
 * statement that is acquired and released per call. Reads map the first row into a
 * CrashSettingsEntity, where nullable flags are stored as 0/1 integers. The two enable-update
 * methods go through SettingsUpdateCall back into this class's static bridges, which call the
 * CrashSettingsDao default implementations inside withTransaction. The Flow methods re-query
 * whenever their observed tables change.
 */
package com.talvario.mobilesdk.crash.internal;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import com.talvario.mobilesdk.crash.internal.database.model.CrashSettingsEntity;

import kotlin.Unit;

import java.util.Collections;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CrashSettingsDaoImpl implements CrashSettingsDao {
    private final RoomDatabase database;
    /**
     * Writes a full row with INSERT OR REPLACE, so inserting an entity whose id already exists
     * overwrites that row.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared compiled statements. Each write acquires one, binds it, executes it and releases it
     * in a finally block, so a statement is not left held after an exception in the update.
     */
    private final SharedSQLiteStatement updateDeviceStatement;
    private final SharedSQLiteStatement updateAccountStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Used by observeCrashPolling to turn the accidentStateUpdatedAt column into a ZonedDateTime.
     */
    private final com.talvario.mobilesdk.util.internal.EpochMillisDateTimeConverter converter = new com.talvario.mobilesdk.util.internal.EpochMillisDateTimeConverter();

    /**
     * Static bridges that give the anonymous Callable classes and SettingsUpdateCall access to
     * private members. invokeEnableAccount and invokeEnableDevice lead on to the CrashSettingsDao
     * default implementations.
     */
    public static Object invokeEnableAccount(CrashSettingsDaoImpl crashSettingsDaoImpl, boolean enabled, Continuation continuation) {
        return crashSettingsDaoImpl.enableAccountDefault(enabled, continuation);
    }

    public static Object invokeEnableDevice(CrashSettingsDaoImpl crashSettingsDaoImpl, boolean enabled, Continuation continuation) {
        return crashSettingsDaoImpl.enableDeviceDefault(enabled, continuation);
    }

    public static SharedSQLiteStatement getDeleteAllStatement(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.deleteAllStatement;
    }

    public static SharedSQLiteStatement getUpdateDeviceStatement(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.updateDeviceStatement;
    }

    public static SharedSQLiteStatement getUpdateAccountStatement(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.updateAccountStatement;
    }

    public static RoomDatabase getDatabase(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.insertionAdapter;
    }

    /**
     * Calls the interface's default updateEnabledForAccount with this DAO as the receiver. It is
     * reached from updateEnabledForAccount through SettingsUpdateCall, so it already runs inside
     * withTransaction.
     */
    private Object enableAccountDefault(boolean enabled, Continuation continuation) {
        return CrashSettingsDao.DefaultImpls.updateEnabledForAccount(this, enabled, continuation);
    }

    /**
     * Sets isEnabledForAccount on every row, because the UPDATE has no WHERE clause; true is
     * stored as 1 and false as 0. The true flag passed to CoroutinesRoom.execute marks the work as
     * transactional, and the explicit begin, success mark and end commit the change only if
     * executeUpdateDelete returns normally.
     */
    @Override
    public final Object setAccountEnabled(final boolean enabled, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = getUpdateAccountStatement(CrashSettingsDaoImpl.this).acquire();
                // The value is bound before the transaction starts; the outer finally releases the
                // statement whether the update succeeds or throws.
                acquire.bindLong(1, enabled ? 1 : 0);
                try {
                    getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // endTransaction rolls back unless setTransactionSuccessful ran, so an
                        // exception from the update leaves the table unchanged.
                        getDatabase(CrashSettingsDaoImpl.this).endTransaction();
                    }
                } finally {
                    getUpdateAccountStatement(CrashSettingsDaoImpl.this).release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Same flow as setAccountEnabled, but for isEnabledForDevice. For example, enabled=false binds
     * 0 into the device column of every row.
     */
    @Override
    public final Object setDeviceEnabled(final boolean enabled, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = getUpdateDeviceStatement(CrashSettingsDaoImpl.this).acquire();
                acquire.bindLong(1, enabled ? 1 : 0);
                try {
                    getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        getDatabase(CrashSettingsDaoImpl.this).endTransaction();
                    }
                } finally {
                    getUpdateDeviceStatement(CrashSettingsDaoImpl.this).release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns an immutable empty list of classes.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Deletes every crashSettings row in one transaction. Afterwards getCrashSettings returns null
     * and the get() flow emits null.
     */
    public final Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = getDeleteAllStatement(CrashSettingsDaoImpl.this).acquire();
                try {
                    getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        getDatabase(CrashSettingsDaoImpl.this).endTransaction();
                    }
                } finally {
                    getDeleteAllStatement(CrashSettingsDaoImpl.this).release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Blocking read. assertNotSuspendingTransaction guards against running it on a thread taken
     * over by a suspending transaction. Only the first row is mapped, and an empty table yields
     * null.
     */
    @Override
    public final CrashSettingsEntity getCrashSettings() {
        CrashSettingsEntity crashSettingsEntity;
        Boolean enabledForAccount;
        Boolean enabledForDevice;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM crashSettings", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Column positions are looked up by name, and the lookup throws if a column is missing
            // from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabledForAccount");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabledForDevice");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndexOrThrow);
                // A SQL NULL stays null rather than becoming false, and any nonzero integer maps
                // to true: 1 gives true, 0 gives false, NULL gives null.
                Integer accountFlag = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                if (accountFlag == null) {
                    enabledForAccount = null;
                } else {
                    enabledForAccount = Boolean.valueOf(accountFlag.intValue() != 0);
                }
                Integer deviceFlag = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                if (deviceFlag == null) {
                    enabledForDevice = null;
                } else {
                    enabledForDevice = Boolean.valueOf(deviceFlag.intValue() != 0);
                }
                crashSettingsEntity = new CrashSettingsEntity(id, enabledForAccount, enabledForDevice);
            } else {
                crashSettingsEntity = null;
            }
            return crashSettingsEntity;
        } finally {
            // The cursor and the pooled query are both released here, whether the read returns a
            // row, returns null or throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Observable version of getCrashSettings. Room re-runs the Callable each time the
     * crashSettings table is invalidated and emits the mapped first row, or null when the table is
     * empty. Unlike the blocking read, the query object is kept for the flow's lifetime.
     */
    @Override
    public final Flow get() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM crashSettings", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"crashSettings"}, new Callable<CrashSettingsEntity>() {
            @Override
            public CrashSettingsEntity call() throws Exception {
                Boolean enabledForAccount;
                Boolean enabledForDevice;
                CrashSettingsEntity crashSettingsEntity;
                Cursor cursor = DBUtil.query(CrashSettingsDaoImpl.getDatabase(CrashSettingsDaoImpl.this), query, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabledForAccount");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabledForDevice");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        Integer accountFlag = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                        if (accountFlag == null) {
                            enabledForAccount = null;
                        } else {
                            enabledForAccount = Boolean.valueOf(accountFlag.intValue() != 0);
                        }
                        Integer deviceFlag = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                        if (deviceFlag == null) {
                            enabledForDevice = null;
                        } else {
                            enabledForDevice = Boolean.valueOf(deviceFlag.intValue() != 0);
                        }
                        crashSettingsEntity = new CrashSettingsEntity(id, enabledForAccount, enabledForDevice);
                    } else {
                        crashSettingsEntity = null;
                    }
                    return crashSettingsEntity;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the Callable is finalized, because every
                // emission reuses it.
                query.release();
            }
        });
    }

    // Runs the default device update inside a database transaction.
    @Override
    public final Object updateEnabledForDevice(boolean enabled, Continuation<? super Unit> continuation) {
        // Type 0 makes SettingsUpdateCall call invokeEnableDevice, which goes through
        // enableDeviceDefault to CrashSettingsDao.DefaultImpls.updateEnabledForDevice.
        // withTransaction supplies the continuation that SettingsUpdateCall receives as its
        // argument.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, new SettingsUpdateCall(this, enabled, 0), continuation);
    }

    /**
     * Inserts or replaces one entity in a transaction; null flags are written as SQL NULL by the
     * adapter's bind.
     */
    @Override
    public final Object insertSettings(final CrashSettingsEntity crashSettingsEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                try {
                    getInsertionAdapter(CrashSettingsDaoImpl.this).insert(crashSettingsEntity);
                    getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    getDatabase(CrashSettingsDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    // Runs the default account update inside a database transaction.
    @Override
    public final Object updateEnabledForAccount(boolean enabled, Continuation<? super Unit> continuation) {
        // Type 1 selects the account branch in SettingsUpdateCall, which reaches
        // enableAccountDefault and then CrashSettingsDao.DefaultImpls.updateEnabledForAccount.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, new SettingsUpdateCall(this, enabled, 1), continuation);
    }

    /**
     * Builds the insertion adapter and the three shared DELETE/UPDATE statements once; each later
     * write reuses them.
     */
    public CrashSettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `crashSettings` (`id`,`isEnabledForAccount`,`isEnabledForDevice`) VALUES (?,?,?)";
            }

            // Binds id to placeholder 1 and maps each nullable Boolean to 1, 0 or NULL for
            // placeholders 2 and 3. For example, the entity (7, true, null) binds 7, 1 and NULL.
            public void bind(SupportSQLiteStatement statement, CrashSettingsEntity crashSettingsEntity) {
                statement.bindLong(1, crashSettingsEntity.getId());
                Boolean enabledForAccount = crashSettingsEntity.isEnabledForAccount();
                Integer deviceValue = null;
                Integer accountValue = enabledForAccount == null ? null : Integer.valueOf(crashSettingsEntity.isEnabledForAccount().booleanValue() ? 1 : 0);
                if (accountValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, accountValue.intValue());
                }
                if (crashSettingsEntity.isEnabledForDevice() != null) {
                    deviceValue = Integer.valueOf(crashSettingsEntity.isEnabledForDevice().booleanValue() ? 1 : 0);
                }
                if (deviceValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, deviceValue.intValue());
                }
            }

            // Untyped bridge called by EntityInsertionAdapter. The cast throws ClassCastException
            // for anything other than a CrashSettingsEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (CrashSettingsEntity) entity);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM crashSettings";
            }
        };
        this.updateDeviceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE crashSettings SET  isEnabledForDevice=?";
            }
        };
        this.updateAccountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE crashSettings SET  isEnabledForAccount=?";
            }
        };
    }

    /**
     * Counterpart of enableAccountDefault for the device flag, reached through SettingsUpdateCall
     * type 0.
     */
    private Object enableDeviceDefault(boolean enabled, Continuation continuation) {
        return CrashSettingsDao.DefaultImpls.updateEnabledForDevice(this, enabled, continuation);
    }

  /**
   * Emits one polling entry for each crash whose crashEscalationStateEntity matches a configured
   * state, largest intervalInMillis first. Room re-runs the query when either crash or
   * crashPollingConfiguration changes. The query runs inside an explicit transaction, matching the
   * true inTransaction flag passed to createFlow.
   */
  @Override
  public Flow<List<CurrentCrashPollingDataModel>> observeCrashPolling() {
    final String _sql = "SELECT crashId, state, intervalInMillis, maxTimeInMillis, accidentStateUpdatedAt FROM crash INNER JOIN crashPollingConfiguration ON crash.crashEscalationStateEntity = crashPollingConfiguration.state ORDER BY intervalInMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, true, new String[] {"crash","crashPollingConfiguration"}, new Callable<List<CurrentCrashPollingDataModel>>() {
      @Override
      public final List<CurrentCrashPollingDataModel> call() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false);
          try {
            // These fixed indexes follow the SELECT column order, so reordering the columns in the
            // SQL requires changing them too.
            final int _cursorIndexOfCrashId = 0;
            final int _cursorIndexOfState = 1;
            final int _cursorIndexOfIntervalInMillis = 2;
            final int _cursorIndexOfMaxTimeInMillis = 3;
            final int _cursorIndexOfAccidentStateUpdatedAt = 4;
            // The list is presized to the row count; an empty join produces an empty list, not
            // null.
            final List<CurrentCrashPollingDataModel> _result = new ArrayList<CurrentCrashPollingDataModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CurrentCrashPollingDataModel _item;
              final String _item_crashId;
              String _tmp = _cursor.getString(_cursorIndexOfCrashId);
              _item_crashId = _tmp;
              final String _item_state;
              _item_state = _cursor.getString(_cursorIndexOfState);
              final long _item_intervalInMillis;
              _item_intervalInMillis = _cursor.getLong(_cursorIndexOfIntervalInMillis);
              final long _item_maxTimeInMillis;
              _item_maxTimeInMillis = _cursor.getLong(_cursorIndexOfMaxTimeInMillis);
              final ZonedDateTime _item_accidentStateUpdatedAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAccidentStateUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfAccidentStateUpdatedAt);
              }
              // If the converter returns null for a row, IllegalStateException fails the whole
              // emission. setTransactionSuccessful is then skipped, so the transaction ends
              // without being marked successful.
              final ZonedDateTime _tmp_2 = converter.toZonedDateTime(_tmp_1);
              if (_tmp_2 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
              } else {
                _item_accidentStateUpdatedAt = _tmp_2;
              }
              _item = new CurrentCrashPollingDataModel(_item_crashId,_item_state,_item_intervalInMillis,_item_maxTimeInMillis,_item_accidentStateUpdatedAt);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }
}
