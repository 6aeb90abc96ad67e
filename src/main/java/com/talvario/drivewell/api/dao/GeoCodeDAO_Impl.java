/*
 * Implements GeoCodeDAO on a RoomDatabase for reverse_geo_codes_table, where each row holds the
 * start and end geocoding status, place fields and text, keyed by the `id` column. Writes insert
 * or replace one row, delete by one id or a set of ids, or reset both status columns to 0 in every
 * row. Reads return one row for an id or the total row count. Every method asserts it is not
 * inside a suspending transaction. Writes run inside a transaction that rolls back on exceptions,
 * and reads close their cursor and release their pooled query in a finally block.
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

import com.talvario.drivewell.api.pojo.ReverseGeoCodes;

import java.util.Collections;
import java.util.List;
import java.util.Set;


import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeoCodeDAO_Impl implements GeoCodeDAO {
  /**
   * Database that owns every transaction, statement and query below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used by addSingleReverseGeoCodedData.
   */
  private final EntityInsertionAdapter insertionAdapterOfReverseGeoCodes;

  /**
   * Pooled delete statement; callers acquire it and must release it after use.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteGeoCodeDataFor;

  /**
   * Pooled update statement with no parameters, shared by every reset call.
   */
  private final SharedSQLiteStatement preparedStmtOfResetAllGeoCodeStatus;

  public GeoCodeDAO_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapterOfReverseGeoCodes = new EntityInsertionAdapter<ReverseGeoCodes>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes writing an existing id overwrite that row rather than fail, so the same
        // method both adds and updates; bind indexes 1 to 10 follow this column order.
        return "INSERT OR REPLACE INTO `reverse_geo_codes_table` (`id`,`start_geo_status`,`start_geo_locality`,`start_geo_admin_area`,`start_geo_country_code`,`end_geo_status`,`end_geo_locality`,`end_geo_admin_area`,`end_geo_country_code`,`reverse_geo_coded_text`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReverseGeoCodes value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // Both status fields are bound with no null branch, unlike the string columns, which bind
        // NULL for null values.
        stmt.bindLong(2, value.startGeoStatus);
        if (value.startGeoLocality == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startGeoLocality);
        }
        if (value.startGeoAdminArea == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.startGeoAdminArea);
        }
        if (value.startGeoCountryCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.startGeoCountryCode);
        }
        stmt.bindLong(6, value.endGeoStatus);
        if (value.endGeoLocality == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.endGeoLocality);
        }
        if (value.endGeoAdminArea == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.endGeoAdminArea);
        }
        if (value.endGeoCountryCode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endGeoCountryCode);
        }
        if (value.reverseGeoCodedText == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.reverseGeoCodedText);
        }
      }
    };
    this.preparedStmtOfDeleteGeoCodeDataFor = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reverse_geo_codes_table WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfResetAllGeoCodeStatus = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row's start and end status become 0 while the place
        // fields and text are kept.
        final String _query = "UPDATE reverse_geo_codes_table SET start_geo_status = 0, end_geo_status = 0";
        return _query;
      }
    };
  }

  @Override
  public void addSingleReverseGeoCodedData(ReverseGeoCodes geoCodedData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert still runs in its own transaction, so an exception leaves the table
      // unchanged.
      insertionAdapterOfReverseGeoCodes.insert(geoCodedData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGeoCodeDataFor(String driveId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteGeoCodeDataFor.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` matches no row, so nothing is deleted.
    if (driveId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, driveId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, including on failure, so the pooled statement is not
      // leaked.
      preparedStmtOfDeleteGeoCodeDataFor.release(_stmt);
    }
  }

  @Override
  public void deleteMultipleGeoCodedData(Set<String> driveIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from reverse_geo_codes_table WHERE reverse_geo_codes_table.id in (");
    final int _inputSize = driveIds.size();
    // Adds one placeholder per id, for example two ids give `in (?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the number of placeholders varies with the size of the set.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per id, so the placeholder count and the bound
    // values stay equal.
    for (String _item : driveIds) {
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
  public ReverseGeoCodes getDataForSingleDrive(String driveId) {
    final String _sql = "SELECT * from reverse_geo_codes_table WHERE reverse_geo_codes_table.id = ?";
    // Pooled query sized for exactly one argument; it is returned to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (driveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driveId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if a named column is missing from the result, so a schema mismatch
      // fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartGeoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "start_geo_status");
      final int _cursorIndexOfStartGeoLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "start_geo_locality");
      final int _cursorIndexOfStartGeoAdminArea = CursorUtil.getColumnIndexOrThrow(_cursor, "start_geo_admin_area");
      final int _cursorIndexOfStartGeoCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "start_geo_country_code");
      final int _cursorIndexOfEndGeoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "end_geo_status");
      final int _cursorIndexOfEndGeoLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "end_geo_locality");
      final int _cursorIndexOfEndGeoAdminArea = CursorUtil.getColumnIndexOrThrow(_cursor, "end_geo_admin_area");
      final int _cursorIndexOfEndGeoCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "end_geo_country_code");
      final int _cursorIndexOfReverseGeoCodedText = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse_geo_coded_text");
      final ReverseGeoCodes _result;
      // Only the first row is read; when no row has the id, the method returns null instead of an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new ReverseGeoCodes();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        // Status columns are read with getInt and no null check, while every text column maps NULL
        // back to a null field.
        _result.startGeoStatus = _cursor.getInt(_cursorIndexOfStartGeoStatus);
        if (_cursor.isNull(_cursorIndexOfStartGeoLocality)) {
          _result.startGeoLocality = null;
        } else {
          _result.startGeoLocality = _cursor.getString(_cursorIndexOfStartGeoLocality);
        }
        if (_cursor.isNull(_cursorIndexOfStartGeoAdminArea)) {
          _result.startGeoAdminArea = null;
        } else {
          _result.startGeoAdminArea = _cursor.getString(_cursorIndexOfStartGeoAdminArea);
        }
        if (_cursor.isNull(_cursorIndexOfStartGeoCountryCode)) {
          _result.startGeoCountryCode = null;
        } else {
          _result.startGeoCountryCode = _cursor.getString(_cursorIndexOfStartGeoCountryCode);
        }
        _result.endGeoStatus = _cursor.getInt(_cursorIndexOfEndGeoStatus);
        if (_cursor.isNull(_cursorIndexOfEndGeoLocality)) {
          _result.endGeoLocality = null;
        } else {
          _result.endGeoLocality = _cursor.getString(_cursorIndexOfEndGeoLocality);
        }
        if (_cursor.isNull(_cursorIndexOfEndGeoAdminArea)) {
          _result.endGeoAdminArea = null;
        } else {
          _result.endGeoAdminArea = _cursor.getString(_cursorIndexOfEndGeoAdminArea);
        }
        if (_cursor.isNull(_cursorIndexOfEndGeoCountryCode)) {
          _result.endGeoCountryCode = null;
        } else {
          _result.endGeoCountryCode = _cursor.getString(_cursorIndexOfEndGeoCountryCode);
        }
        if (_cursor.isNull(_cursorIndexOfReverseGeoCodedText)) {
          _result.reverseGeoCodedText = null;
        } else {
          _result.reverseGeoCodedText = _cursor.getString(_cursorIndexOfReverseGeoCodedText);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getNumberOfDrivesReverseGeoCoded() {
    final String _sql = "SELECT COUNT(*) FROM reverse_geo_codes_table";
    // Acquired with zero arguments because the count query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the fallback value of 0 only guards an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void resetAllGeoCodeStatus() {
    __db.assertNotSuspendingTransaction();
    // No parameters are bound; the shared statement is executed as is.
    final SupportSQLiteStatement _stmt = preparedStmtOfResetAllGeoCodeStatus.acquire();
    __db.beginTransaction();
    try {
      // Executed inside a transaction, so all rows are reset together or none are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfResetAllGeoCodeStatus.release(_stmt);
    }
  }

  /**
   * No extra type converters are declared as required by this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
