package com.talvario.mobilesdk.crash.internal;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.talvario.mobilesdk.util.internal.EpochMillisDateTimeConverter;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation that maps joined crash and polling rows into models.
 */
public final class CrashSettingsDaoImpl implements CrashSettingsDao {
  private final RoomDatabase __db;

  private final EpochMillisDateTimeConverter converter = new EpochMillisDateTimeConverter();

  public CrashSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<CurrentCrashPollingDataModel>> observeCrashPolling() {
    // The inner join keeps only crashes whose escalation state has a polling configuration; rows
    // come in descending order of interval, so the longest interval is first.
    final String _sql = "SELECT crashId, state, intervalInMillis, maxTimeInMillis, accidentStateUpdatedAt FROM crash INNER JOIN crashPollingConfiguration ON crash.crashEscalationStateEntity = crashPollingConfiguration.state ORDER BY intervalInMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true argument runs the query inside a transaction; the table names tell the flow which
    // changes cause a new query.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"crash","crashPollingConfiguration"}, new Callable<List<CurrentCrashPollingDataModel>>() {
      @Override
      public final List<CurrentCrashPollingDataModel> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // The indexes follow the column order of the SELECT above; reordering its columns
            // means updating these too.
            final int _cursorIndexOfCrashId = 0;
            final int _cursorIndexOfState = 1;
            final int _cursorIndexOfIntervalInMillis = 2;
            final int _cursorIndexOfMaxTimeInMillis = 3;
            final int _cursorIndexOfAccidentStateUpdatedAt = 4;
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
              // A SQL NULL becomes a null Long so the converter can tell it apart from 0.
              if (_cursor.isNull(_cursorIndexOfAccidentStateUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfAccidentStateUpdatedAt);
              }
              final ZonedDateTime _tmp_2 = converter.toZonedDateTime(_tmp_1);
              // A null timestamp fails the whole emission rather than skipping that row.
              if (_tmp_2 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.");
              } else {
                _item_accidentStateUpdatedAt = _tmp_2;
              }
              _item = new CurrentCrashPollingDataModel(_item_crashId,_item_state,_item_intervalInMillis,_item_maxTimeInMillis,_item_accidentStateUpdatedAt);
              _result.add(_item);
            }
            // Only a read happens; it is marked successful so the transaction ends normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public final void finalize() {
        // The statement is released when the callable is garbage collected, not after each query.
        _statement.release();
      }
    });
  }
}
