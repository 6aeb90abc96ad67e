/*
 * Implements EventsDAO on a RoomDatabase, writing EventV1 rows into events_table and deleting them
 * by the `id` column. Inserts go through one insertion adapter that maps each field to one of
 * seventeen positional parameters. Single-id deletes reuse one shared prepared statement, while
 * set deletes build a fresh statement with one placeholder per id. Every write first asserts it is
 * not inside a suspending transaction, then runs between beginTransaction and endTransaction, so a
 * thrown exception leaves nothing committed.
 */
package com.talvario.drivewell.api.dao;


import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.talvario.drivewell.api.database.RoomConverters;
import com.talvario.drivewell.api.pojo.EventV1;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventsDAO_Impl implements EventsDAO {
  /**
   * Database that owns every transaction and statement used below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods.
   */
  private final EntityInsertionAdapter insertionAdapterOfEventV1;

  /**
   * Pooled statement: each call acquires it and must release it afterwards so later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteEventsFor;

  /**
   * Instance converter used only for the map event type column; the timestamp uses a static
   * converter instead.
   */
  private final RoomConverters roomConverters = new RoomConverters();

  public EventsDAO_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapterOfEventV1 = new EntityInsertionAdapter<EventV1>(db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key conflicts with an existing row replaces it instead of
        // failing the insert; the bind indexes 1 to 17 below must follow this column order
        // exactly.
        return "INSERT OR REPLACE INTO `events_table` (`id`,`event_index`,`event_type`,`ts`,`lat`,`lon`,`value`,`map_event_type`,`isSevere`,`minor`,`speedKmh`,`durationSec`,`speed_delta_kmh`,`duration_for_speed_delta_sec`,`turn_dps`,`speedLimitKmh`,`sub_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventV1 value) {
        // Each boxed field is checked for null and bound as SQL NULL, because passing it straight
        // to bindLong or bindDouble would unbox it and throw NullPointerException.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.eventIndex == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.eventIndex);
        }
        if (value.event_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.event_type);
        }
        final Long _tmp;
        // The timestamp is converted to a Long first, and a null result is stored as NULL.
        _tmp = com.talvario.drivewell.api.database.RoomConverters.dateToTimestamp(value.ts);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.lat == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.lat);
        }
        if (value.lon == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.lon);
        }
        if (value.value == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.value);
        }
        // Bound with no null branch, so whatever long the converter returns is written as is.
        stmt.bindLong(8, roomConverters.getRawEventIdFromWayPoint(value.mapEventType));
        final Integer _tmp_1;
        // Booleans are stored as integers, for example TRUE becomes 1 and FALSE becomes 0, while
        // null stays NULL.
        _tmp_1 = value.isSevere == null ? null : (value.isSevere ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.minor == null ? null : (value.minor ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.speedKmh == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.speedKmh);
        }
        // Duration is bound with no null check, unlike the other numeric fields.
        stmt.bindDouble(12, value.durationSec);
        if (value.speedDeltaKmh == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.speedDeltaKmh);
        }
        if (value.durationForSpeedDeltaSec == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.durationForSpeedDeltaSec);
        }
        if (value.turnDps == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.turnDps);
        }
        if (value.speedLimitKmh == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.speedLimitKmh);
        }
        if (value.subType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.subType);
        }
      }
    };
    this.preparedStmtOfDeleteEventsFor = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addEventList(List<EventV1> eventList) {
    // Blocking write; Room rejects calling it while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list elements are inserted inside this one transaction, so either every row commits or
      // none does.
      insertionAdapterOfEventV1.insert(eventList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception; because setTransactionSuccessful was then never reached,
      // ending the transaction rolls the inserts back.
      __db.endTransaction();
    }
  }

  @Override
  public void addSingleEvent(EventV1 event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfEventV1.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventsFor(String driveId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteEventsFor.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and since `id = NULL` is never true in SQL, the delete then
    // removes no rows.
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
      // Returned to the pool only after the transaction has ended, even on failure.
      preparedStmtOfDeleteEventsFor.release(_stmt);
    }
  }

  @Override
  public void deleteMultipleEvents(Set<String> driveIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from events_table WHERE events_table.id in (");
    final int _inputSize = driveIds.size();
    // Adds one comma-separated placeholder per id, for example three ids give `in (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call rather than shared, because the placeholder count depends on the size
    // of the set.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameters are bound from index 1 in the set's iteration order; for an IN list the order
    // does not change which rows match.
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

  /**
   * No extra type converters are declared as required by this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
