/*
 * Persists and loads rows of way_points_table through Room. Writes go through an insertion adapter
 * that binds each WaypointV1 field to one of eleven placeholders, converting the timestamp, the
 * display_code array and the prepended flag with RoomConverters; reads reverse those conversions
 * column by column. Every write and delete first checks that no suspending transaction is active,
 * then runs in its own transaction, so a failure before setTransactionSuccessful leaves the table
 * unchanged. Lookups and deletes match on the id column, and DbAccessLayer passes drive ids to it.
 */
package com.talvario.drivewell.api.dao;


import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.talvario.drivewell.api.database.RoomConverters;
import com.talvario.drivewell.api.pojo.WaypointV1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;


import androidx.sqlite.db.SupportSQLiteStatement;

public final class WayPointsDAO_Impl implements WayPointsDAO {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert; it compiles the INSERT OR REPLACE
   * statement and binds one WaypointV1 per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWaypointV1;

  /**
   * Pooled delete-by-id statement; each call must acquire it and release it afterwards so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWayPointsFor;

  /**
   * An instance is needed because the display_code converters are instance methods, unlike the
   * static Date converters.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  public WayPointsDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaypointV1 = new EntityInsertionAdapter<WaypointV1>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of failing
        // the insert; the column order must match bind indexes 1 to 11 below.
        return "INSERT OR REPLACE INTO `way_points_table` (`id`,`order_index`,`lat`,`lon`,`ts`,`avg_moving_speed_kmh`,`max_speed_kmh`,`speed_limit_kmh`,`phone_motion`,`display_code`,`prepended`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WaypointV1 value) {
        // Each nullable field is bound as SQL NULL when absent, because unboxing a null wrapper to
        // call bindString, bindLong or bindDouble would throw.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.order_index == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.order_index);
        }
        if (value.lat == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.lon);
        }
        // The Date becomes epoch milliseconds, so a Date at 1000 ms binds 1000, and a null Date
        // gives null and so NULL.
        final Long _tmp = RoomConverters.dateToTimestamp(value.ts);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.avg_moving_speed_kmh == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.avg_moving_speed_kmh);
        }
        if (value.max_speed_kmh == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.max_speed_kmh);
        }
        if (value.speed_limit_kmh == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.speed_limit_kmh);
        }
        if (value.phone_motion == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.phone_motion);
        }
        // display_code is stored as a JSON array string; a null array is stored as NULL.
        final String _tmp_1 = __roomConverters.fromListIntegers(value.display_code);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        // SQLite has no boolean type, so true binds 1, false binds 0 and null stays NULL; the read
        // path treats any non-zero value as true.
        final Integer _tmp_2;
        if (value.prepended == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.prepended ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteWayPointsFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM way_points_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addWayPoint(final WaypointV1 waypoint) {
    // If insert throws, endTransaction runs without the success mark and the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWaypointV1.insert(waypoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addListWayPoint(final List<WaypointV1> wayPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every waypoint is stored or, on a
      // failure, none are.
      __insertionAdapterOfWaypointV1.insert(wayPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWayPointsFor(final String id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts, and the statement is released only after
    // endTransaction, so the pool gets it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWayPointsFor.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWayPointsFor.release(_stmt);
    }
  }

  @Override
  public void deleteMultipleWayPoints(final Set<String> trips) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list is sized to the set: three ids yield "in (?,?,?)", bound at indexes 1 to 3 in
    // the set's iteration order.
    _stringBuilder.append("DELETE from way_points_table WHERE way_points_table.id in (");
    final int _inputSize = trips.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count varies with the set size, so a
    // shared statement can't be used.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : trips) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WaypointV1> getWayPointsFor(final String id) {
    final String _sql = "SELECT * FROM way_points_table WHERE id = ?";
    // Borrowed from Room's query pool with one argument slot and returned in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfAvgMovingSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_moving_speed_kmh");
      final int _cursorIndexOfMaxSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed_kmh");
      final int _cursorIndexOfSpeedLimitKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_limit_kmh");
      final int _cursorIndexOfPhoneMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_motion");
      final int _cursorIndexOfDisplayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "display_code");
      final int _cursorIndexOfPrepended = CursorUtil.getColumnIndexOrThrow(_cursor, "prepended");
      // Sized to the cursor's row count; when no rows match, the result is an empty list, never
      // null.
      final List<WaypointV1> _result = new ArrayList<WaypointV1>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WaypointV1 _item;
        final Float _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        }
        final Float _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTs);
        }
        final Date _tmpTs = RoomConverters.fromTimestamp(_tmp);
        final Double _tmpAvg_moving_speed_kmh;
        if (_cursor.isNull(_cursorIndexOfAvgMovingSpeedKmh)) {
          _tmpAvg_moving_speed_kmh = null;
        } else {
          _tmpAvg_moving_speed_kmh = _cursor.getDouble(_cursorIndexOfAvgMovingSpeedKmh);
        }
        final Double _tmpMax_speed_kmh;
        if (_cursor.isNull(_cursorIndexOfMaxSpeedKmh)) {
          _tmpMax_speed_kmh = null;
        } else {
          _tmpMax_speed_kmh = _cursor.getDouble(_cursorIndexOfMaxSpeedKmh);
        }
        final Double _tmpSpeed_limit_kmh;
        if (_cursor.isNull(_cursorIndexOfSpeedLimitKmh)) {
          _tmpSpeed_limit_kmh = null;
        } else {
          _tmpSpeed_limit_kmh = _cursor.getDouble(_cursorIndexOfSpeedLimitKmh);
        }
        final Integer _tmpPhone_motion;
        if (_cursor.isNull(_cursorIndexOfPhoneMotion)) {
          _tmpPhone_motion = null;
        } else {
          _tmpPhone_motion = _cursor.getInt(_cursorIndexOfPhoneMotion);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDisplayCode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDisplayCode);
        }
        // Converts the stored JSON text back to an Integer array; a NULL column gives a null
        // array.
        final Integer[] _tmpDisplay_code = __roomConverters.toArrayIntegers(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrepended)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPrepended);
        }
        final Boolean _tmpPrepended;
        if(_tmp_2 == null) {
          _tmpPrepended = null;
        } else {
          // Mirrors the write side: 1 reads as true, 0 as false and NULL as null.
          _tmpPrepended = _tmp_2 != 0;
        }
        // id and order_index aren't constructor arguments, so they are assigned on the built
        // object afterwards.
        _item = new WaypointV1(_tmpLat,_tmpLon,_tmpTs,_tmpAvg_moving_speed_kmh,_tmpMax_speed_kmh,_tmpSpeed_limit_kmh,_tmpPhone_motion,_tmpDisplay_code,_tmpPrepended);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
          _item.order_index = null;
        } else {
          _item.order_index = _cursor.getInt(_cursorIndexOfOrderIndex);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no classes; this class creates its RoomConverters instance in its own field
   * initializer and calls the Date converters statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
