package com.talvario.mobilesdk.crash.internal;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceForCrashEntity;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the services offered per crash, stored in roadside_available_services_for_crash
 * with the name stored as a code string.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RoadsideAvailableServicesForCrashDaoImpl implements RoadsideForCrashDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoadsideServiceForCrashEntity> __insertionAdapterOfRoadsideServiceForCrashEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllServices;

  private final RoadsideRequestKindConverter __roadsideRequestKindConverter = new RoadsideRequestKindConverter();

  public RoadsideAvailableServicesForCrashDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadsideServiceForCrashEntity = new EntityInsertionAdapter<RoadsideServiceForCrashEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; OR REPLACE
        // overwrites any existing row with the same key.
        return "INSERT OR REPLACE INTO `roadside_available_services_for_crash` (`id`,`name`,`crashId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final RoadsideServiceForCrashEntity entity) {
        statement.bindLong(1, entity.getId());
        // A kind that converts to null is stored as SQL NULL; reading that row back fails in
        // observeServicesForCrash.
        final String _tmp = __roadsideRequestKindConverter.toCode(entity.getName());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindString(3, entity.getCrashId());
      }
    };
    this.__preparedStmtOfDeleteAllServices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM roadside_available_services_for_crash";
        return _query;
      }
    };
  }

  @Override
  public Object replaceAvailableServicesWithCrashId(final List<RoadsideServiceForCrashEntity> entities,
      final Continuation<? super kotlin.Unit> continuation) {
    // Runs the interface's default implementation inside a single transaction.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, (__cont) -> RoadsideForCrashDao.DefaultImpls.replaceAvailableServicesWithCrashId(RoadsideAvailableServicesForCrashDaoImpl.this, entities, (Continuation) __cont), continuation);
  }

  @Override
  public Object insertServices(final List<RoadsideServiceForCrashEntity> entities,
      final Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // All entities are inserted in one transaction; a failure on any one rolls back the whole
        // batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoadsideServiceForCrashEntity.insert(entities);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateServices(final List<RoadsideServiceForCrashEntity> entities,
      final Continuation<? super kotlin.Unit> continuation) {
    // The insert statement is INSERT OR REPLACE, so it also updates rows that already exist.
    return insertServices(entities, continuation);
  }

  @Override
  public Object deleteAllServices(final Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // The shared statement must be released in the outer finally even if the transaction
        // throws, or later calls cannot reuse it.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServices.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllServices.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow observeServicesForCrash(final String crashId) {
    final String _sql = "SELECT * FROM roadside_available_services_for_crash WHERE crashId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, crashId);
    // Not in a transaction and re-queried whenever the table changes; an unknown crashId emits an
    // empty list.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"roadside_available_services_for_crash"}, new Callable<List<RoadsideServiceForCrashEntity>>() {
      @Override
      public List<RoadsideServiceForCrashEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCrashId = CursorUtil.getColumnIndexOrThrow(_cursor, "crashId");
          final List<RoadsideServiceForCrashEntity> _result = new ArrayList<RoadsideServiceForCrashEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpIdValue;
            _tmpIdValue = _cursor.getLong(_cursorIndexOfId);
            final StoredRoadsideServiceType _tmpNameValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfName);
            }
            final StoredRoadsideServiceType _tmp_1 = __roadsideRequestKindConverter.fromCode(_tmp);
            // A name column that is NULL or unmapped throws, which ends the flow with an error
            // instead of skipping the row.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talvario.mobilesdk.crash.internal.StoredRoadsideServiceType', but it was NULL.");
            } else {
              _tmpNameValue = _tmp_1;
            }
            final String _tmpCrashIdValue;
            _tmpCrashIdValue = _cursor.getString(_cursorIndexOfCrashId);
            _result.add(new RoadsideServiceForCrashEntity(_tmpIdValue,_tmpNameValue,_tmpCrashIdValue));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Frees the bound query once the callable is collected, since the same statement is reused
        // for every re-query.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
