package com.talvario.mobilesdk.crash.internal;

import E3.Gc;

import android.database.Cursor;

import androidx.room.A_2;
import androidx.room.F_2;
import androidx.room.L_2;
import androidx.room.d_2;
import androidx.room.g_2;

import com.talvario.mobilesdk.crash.internal.database.model.CrashSettingsEntity;

import j4.q_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.Flow;

import s0.j_2;

/**
 * Data access for the crashSettings table. Every write runs in a transaction and stores booleans
 * as 1/0 or NULL.
 */
public final class CrashSettingsDaoImpl implements CrashSettingsDao2 {
    private final A_2 database;
    private final g_2 insertionAdapter;
    private final L_2 updateDeviceStatement;
    private final L_2 updateAccountStatement;

    private final L_2 deleteAllStatement;

    /**
     * These static accessors let the anonymous callables and SettingsUpdateCall reach private
     * members of this DAO.
     */
    public static Object invokeEnableAccount(CrashSettingsDaoImpl crashSettingsDaoImpl, boolean enabled, Continuation continuation) {
        return crashSettingsDaoImpl.enableAccountDefault(enabled, continuation);
    }

    public static Object invokeEnableDevice(CrashSettingsDaoImpl crashSettingsDaoImpl, boolean enabled, Continuation continuation) {
        return crashSettingsDaoImpl.enableDeviceDefault(enabled, continuation);
    }

    public static L_2 getDeleteAllStatement(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.deleteAllStatement;
    }

    public static L_2 getUpdateDeviceStatement(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.updateDeviceStatement;
    }

    public static L_2 getUpdateAccountStatement(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.updateAccountStatement;
    }

    public static A_2 getDatabase(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.database;
    }

    public static g_2 getInsertionAdapter(CrashSettingsDaoImpl crashSettingsDaoImpl) {
        return crashSettingsDaoImpl.insertionAdapter;
    }

    /**
     * Reached from SettingsUpdateCall with a type other than 0, inside the transaction opened by
     * enableAccount.
     */
    private Object enableAccountDefault(boolean enabled, Continuation continuation) {
        return CrashSettingsDao2.DefaultImpls.enableAccount(this, enabled, continuation);
    }

    @Override
    public final Object updateAccountEnabled(final boolean enabled, Continuation<? super q_2> continuation) {
        // The update statement has no WHERE clause, so it changes every row. On an empty table it
        // changes nothing and still completes normally.
        return d_2.d(this.database, new Callable<q_2>() {
            @Override
            public q_2 call() throws Exception {
                // The statement is acquired before the transaction begins and released in the
                // outer finally, so it is returned even if the update throws.
                j_2 acquire = getUpdateAccountStatement(CrashSettingsDaoImpl.this).acquire();
                // A true value binds 1 and a false value binds 0.
                acquire.bindLong(1, enabled ? 1 : 0);
                try {
                    getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // If this line is skipped, endTransaction rolls the update back.
                        getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                        return q_2.a;
                    } finally {
                        getDatabase(CrashSettingsDaoImpl.this).endTransaction();
                    }
                } finally {
                    getUpdateAccountStatement(CrashSettingsDaoImpl.this).release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateDeviceEnabled(final boolean enabled, Continuation<? super q_2> continuation) {
        return d_2.d(this.database, new Callable<q_2>() {
            @Override
            public q_2 call() throws Exception {
                // Same acquire and release order as the account update. The statement goes back to
                // its owner whatever the outcome.
                j_2 acquire = getUpdateDeviceStatement(CrashSettingsDaoImpl.this).acquire();
                // The device flag is stored as 1 for true and 0 for false.
                acquire.bindLong(1, enabled ? 1 : 0);
                try {
                    getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                        return q_2.a;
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
     * Returns an empty list of classes.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public final Object clearAll(Continuation<? super q_2> continuation) {
        return d_2.d(this.database, new Callable<q_2>() {
            @Override
            public q_2 call() throws Exception {
                // Clears all rows. Afterwards, loadSettings returns null and the flow from get
                // emits null.
                j_2 acquire = getDeleteAllStatement(CrashSettingsDaoImpl.this).acquire();
                try {
                    getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                        return q_2.a;
                    } finally {
                        getDatabase(CrashSettingsDaoImpl.this).endTransaction();
                    }
                } finally {
                    getDeleteAllStatement(CrashSettingsDaoImpl.this).release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final CrashSettingsEntity loadSettings() {
        CrashSettingsEntity crashSettingsEntity;
        Boolean bool;
        Boolean valueOf;
        // Only the first row is read and any extra rows are ignored. An empty table gives null.
        F_2 query = F_2.e(0, "SELECT * FROM crashSettings");
        // This is a blocking read. It must not run while a suspending transaction is open on this
        // thread.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = C_2.v(this.database, query, false);
        try {
            // Throws if a column is missing from the result, so a renamed column fails here and
            // not later.
            int columnIndexOrThrow = Gc.B(cursor, "id");
            int columnIndexOrThrow2 = Gc.B(cursor, "isEnabledForAccount");
            int columnIndexOrThrow3 = Gc.B(cursor, "isEnabledForDevice");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndexOrThrow);
                // SQL NULL stays null. Any nonzero int reads as true, so 2 gives true and 0 gives
                // false.
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                if (valueOf2 == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf2.intValue() != 0);
                }
                Integer valueOf3 = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                if (valueOf3 == null) {
                    valueOf = null;
                } else {
                    valueOf = Boolean.valueOf(valueOf3.intValue() != 0);
                }
                crashSettingsEntity = new CrashSettingsEntity(id, bool, valueOf);
            } else {
                crashSettingsEntity = null;
            }
            return crashSettingsEntity;
        } finally {
            cursor.close();
            // The query is released only after the cursor is closed, in every outcome.
            query.q();
        }
    }

    @Override
    public final Flow get() {
        final F_2 query = F_2.e(0, "SELECT * FROM crashSettings");
        // The flow re-runs the query whenever crashSettings changes. It emits null while the table
        // is empty.
        return d_2.a(this.database, false, new String[]{"crashSettings"}, new Callable<CrashSettingsEntity>() {
            @Override
            public CrashSettingsEntity call() throws Exception {
                Boolean bool;
                Boolean valueOf;
                CrashSettingsEntity crashSettingsEntity;
                // This runs the same first-row mapping as loadSettings, including null for an
                // empty table.
                Cursor cursor = C_2.v(CrashSettingsDaoImpl.getDatabase(CrashSettingsDaoImpl.this), query, false);
                try {
                    int columnIndexOrThrow = Gc.B(cursor, "id");
                    int columnIndexOrThrow2 = Gc.B(cursor, "isEnabledForAccount");
                    int columnIndexOrThrow3 = Gc.B(cursor, "isEnabledForDevice");
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        Integer valueOf2 = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                        if (valueOf2 == null) {
                            bool = null;
                        } else {
                            bool = Boolean.valueOf(valueOf2.intValue() != 0);
                        }
                        Integer valueOf3 = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                        if (valueOf3 == null) {
                            valueOf = null;
                        } else {
                            valueOf = Boolean.valueOf(valueOf3.intValue() != 0);
                        }
                        crashSettingsEntity = new CrashSettingsEntity(id, bool, valueOf);
                    } else {
                        crashSettingsEntity = null;
                    }
                    return crashSettingsEntity;
                } finally {
                    // Only the cursor is closed here. The query is reused by later emissions, so
                    // it is released in finalize instead.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The shared query is released when the callable is finalized, after the flow can
                // no longer run it.
                query.q();
            }
        });
    }

    // Runs the default device update inside a database transaction.
    @Override
    public final Object enableDevice(boolean enabled, Continuation<? super q_2> continuation) {
        // Type 0 selects the device default in SettingsUpdateCall. The whole call runs in one
        // database transaction.
        return d_2.e(this.database, new SettingsUpdateCall(this, enabled, 0), continuation);
    }

    @Override
    public final Object insertSettings(final CrashSettingsEntity crashSettingsEntity, Continuation<? super q_2> continuation) {
        return d_2.d(this.database, new Callable<q_2>() {
            @Override
            public q_2 call() throws Exception {
                // The insert and its commit share one transaction. Without
                // setTransactionSuccessful, the row is rolled back.
                getDatabase(CrashSettingsDaoImpl.this).beginTransaction();
                try {
                    // INSERT OR REPLACE means a row with the same id is overwritten rather than
                    // failing.
                    getInsertionAdapter(CrashSettingsDaoImpl.this).insert(crashSettingsEntity);
                    getDatabase(CrashSettingsDaoImpl.this).setTransactionSuccessful();
                    return q_2.a;
                } finally {
                    getDatabase(CrashSettingsDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    // Runs the default account update inside a database transaction.
    @Override
    public final Object enableAccount(boolean enabled, Continuation<? super q_2> continuation) {
        // Type 1 selects the account default in SettingsUpdateCall. Any nonzero type would do the
        // same.
        return d_2.e(this.database, new SettingsUpdateCall(this, enabled, 1), continuation);
    }

    public CrashSettingsDaoImpl(A_2 database) {
        this.database = database;
        this.insertionAdapter = new g_2(database) {
            @Override
            public String createQuery() {
                // If the id conflicts, the existing row is replaced. The columns bind in order id,
                // account, device.
                return "INSERT OR REPLACE INTO `crashSettings` (`id`,`isEnabledForAccount`,`isEnabledForDevice`) VALUES (?,?,?)";
            }

            public void bind(j_2 statement, CrashSettingsEntity crashSettingsEntity) {
                statement.bindLong(1, crashSettingsEntity.getId());
                Boolean enabledForAccount = crashSettingsEntity.getEnabledForAccount();
                Integer num = null;
                // A null Boolean binds SQL NULL, so "unknown" survives a round trip. Otherwise
                // true binds 1 and false binds 0.
                Integer valueOf = enabledForAccount == null ? null : Integer.valueOf(crashSettingsEntity.getEnabledForAccount().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, valueOf.intValue());
                }
                // The device flag follows the same null/1/0 rule as the account flag, in column 3.
                if (crashSettingsEntity.getEnabledForDevice() != null) {
                    num = Integer.valueOf(crashSettingsEntity.getEnabledForDevice().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, num.intValue());
                }
            }

            @Override
            public void bind(j_2 statement, Object entity) {
                bind(statement, (CrashSettingsEntity) entity);
            }
        };
        this.deleteAllStatement = new L_2(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM crashSettings";
            }
        };
        this.updateDeviceStatement = new L_2(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row gets the new device flag.
                return "UPDATE crashSettings SET  isEnabledForDevice=?";
            }
        };
        this.updateAccountStatement = new L_2(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row gets the new account flag.
                return "UPDATE crashSettings SET  isEnabledForAccount=?";
            }
        };
    }

    /**
     * Reached from SettingsUpdateCall with type 0, inside the transaction opened by enableDevice.
     */
    private Object enableDeviceDefault(boolean enabled, Continuation continuation) {
        return CrashSettingsDao2.DefaultImpls.enableDevice(this, enabled, continuation);
    }
}
