/*
 * Room data access for gravity samples. The blocking insert and delete wrap their adapters in a
 * transaction on the caller's thread. Bulk insert, time-range delete and the bounded query go to
 * Room's coroutine executor with callables that receive this DAO. The adapters are built once from
 * the database in the constructor and reused by every call.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Data access object for GravityData. Apart from insert, every method is suspending and run
 * through androidx.room.d_2.
 */
public final class GravityDao implements GravityDataDao {
   public final RoomDatabase database;
   public final SensorEntityInsertAdapter __insertionAdapterOfGravityData;
   public final EntityDeleteAdapter __deletionAdapterOfGravityData;
   public final DeleteRangeQuery timeRangeDeleteAdapter;

   public GravityDao(RoomDatabase database) {
      this.database = database;
      this.__insertionAdapterOfGravityData = new SensorEntityInsertAdapter(database, 2);
      this.__deletionAdapterOfGravityData = new EntityDeleteAdapter(database, 4);
      this.timeRangeDeleteAdapter = new DeleteRangeQuery(database, 5);
   }

   @Override
   public final void insert(GravityData... gravityData) {
      // Throws if called from inside a suspending transaction, so this blocking path must run
      // outside one.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.__insertionAdapterOfGravityData.insert(gravityData);
         // The transaction is marked successful only after the adapter returns. If the adapter
         // throws, endTransaction in finally rolls back the whole batch.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void deleteGravityData(GravityData... gravityData) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // Follows the same blocking transaction pattern as insert, so either every given entity
         // is removed or none is.
         this.__deletionAdapterOfGravityData.handleMultiple(gravityData);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final Object insertAll(List timestamps, Continuation _completion) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(11, this, timestamps), _completion);
   }

   @Override
   public final Object deleteInRange(long fromTime, long toTime, Continuation _completion) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(fromTime, toTime, 6, this), _completion);
   }

   @Override
   public final Object queryInRange(long maxCount, long beforeTime, Continuation _completion) {
      // Selects rows strictly older than beforeTime, capped at maxCount. There is no ORDER BY, so
      // SQLite chooses which rows fill the cap. Example: beforeTime 1,000 and maxCount 50 return
      // at most 50 rows with time_unix_epoch below 1,000.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM GravityData WHERE time_unix_epoch < ? LIMIT ?", 2);
      _statement.bindLong(1, beforeTime);
      _statement.bindLong(2, maxCount);
      // false runs the read outside a transaction, and the CancellationSignal lets Room cancel the
      // query when the calling coroutine is cancelled.
      return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RoomQueryCallable(13, this, _statement), _completion);
   }
}
