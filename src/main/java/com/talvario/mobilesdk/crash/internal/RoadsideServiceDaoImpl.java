/*
 * Stores the available roadside service kinds in the Room table roadside_available_services, one
 * row per id and name. Writes go through an INSERT OR REPLACE adapter and a shared delete-all
 * statement, each run inside a transaction through CoroutinesRoom. replaceAllAvailableService
 * wraps its steps in one Room transaction. observeServices returns a Flow that re-reads the table
 * whenever it changes and collapses rows that share a name.
 */
package com.talvario.mobilesdk.crash.internal;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvario.mobilesdk.core.internal.database.SuspendDispatch;
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

public final class RoadsideServiceDaoImpl implements RoadsideDao {
  /**
   * Turns the service kind into the string stored in the name column and back. A null code is
   * written as SQL NULL.
   */
  private final RoadsideRequestKindConverter requestKindConverter = new RoadsideRequestKindConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoadsideServiceEntity> __insertionAdapterOfRoadsideServiceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoadsideServiceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadsideServiceEntity = new EntityInsertionAdapter<RoadsideServiceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite pick a new rowid when id is an
        // integer primary key. Any other id, say 5, replaces the row with id 5 or inserts it.
        return "INSERT OR REPLACE INTO `roadside_available_services` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RoadsideServiceEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = requestKindConverter.toCode(entity.getName());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM roadside_available_services";
        return _query;
      }
    };
  }

  @Override
  public Object insertServices(final List<RoadsideServiceEntity> services,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Wraps the whole list, so it is written completely or not at all.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoadsideServiceEntity.insert(services);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllServices(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Released in the outer finally, after the transaction ends, so the shared statement
        // returns to its pool even when the delete throws.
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
  public Object replaceAllAvailableService(final List<RoadsideServiceEntity> services,
      final Continuation<? super Unit> $completion) {
    // The block wrapped in SuspendDispatch runs as a single Room transaction, so its steps commit
    // or roll back together.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, new SuspendDispatch(4, this, services), $completion);
  }

  @Override
  public Object upsertServices(final List<RoadsideServiceEntity> services,
      final Continuation<? super Unit> $completion) {
    // The insert statement is INSERT OR REPLACE, so it also updates rows that already exist.
    return insertServices(services, $completion);
  }

  @Override
  public Flow<List<RoadsideServiceEntity>> observeServices() {
    // GROUP BY name returns one row per distinct name. For each group, SQLite takes id from one of
    // its rows without promising which. For example, rows (1, X) and (2, X) come back as a single
    // entity with id 1 or 2.
    final String _sql = "SELECT * FROM roadside_available_services GROUP BY name";
    // The query is acquired once for the flow's lifetime and released only in finalize, since
    // every table change re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"roadside_available_services"}, new Callable<List<RoadsideServiceEntity>>() {
      @Override
      public List<RoadsideServiceEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfIdValue = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfNameValue = CursorUtil.getColumnIndex(_cursor, "name");
          final List<RoadsideServiceEntity> _result = new ArrayList<RoadsideServiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RoadsideServiceEntity _item;
            final long _tmpIdValue;
            _tmpIdValue = _cursor.getLong(_cursorIndexOfIdValue);
            final StoredRoadsideServiceType _tmpNameValue;
            final String _tmp;
            // A NULL name is handed to fromCode as null, and a null result from the converter
            // aborts the whole read with IllegalStateException.
            if (_cursor.isNull(_cursorIndexOfNameValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNameValue);
            }
            final StoredRoadsideServiceType _tmpConverted = requestKindConverter.fromCode(_tmp);
            if (_tmpConverted == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.talvario.mobilesdk.crash.internal.StoredRoadsideServiceType', but it was NULL.");
            } else {
              _tmpNameValue = _tmpConverted;
            }
            _item = new RoadsideServiceEntity(_tmpIdValue,_tmpNameValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the default body from RoadsideDao.DefaultImpls with this DAO as its receiver.
   */
  private Object replaceServicesWithDefaults(final List list, final Continuation continuation) {
    return RoadsideDao.DefaultImpls.replaceAllAvailableService(this, list, continuation);
  }

  /**
   * Static bridge so code outside the class can call the private method.
   */
  public static Object access$replaceServicesWithDefaults(final RoadsideServiceDaoImpl dao,
      final List list, final Continuation continuation) {
    return dao.replaceServicesWithDefaults(list, continuation);
  }

  /**
   * Empty because the only converter this DAO uses is created as a field here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
