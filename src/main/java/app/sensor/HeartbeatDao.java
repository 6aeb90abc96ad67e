/*
 * Room data access for heartbeat records: one blocking insert, plus suspending bulk insert, full
 * read, bounded read, range delete and delete-all. The prepared statements and adapters are built
 * once in the constructor and shared by every call. The insert adapter and the cursor readers
 * receive this DAO itself.
 */
package app.sensor;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

import java.util.List;

import kotlin.coroutines.Continuation;


/**
 * Data access object for HeartbeatData. The blocking insert runs its own transaction; the other
 * methods are suspending and are handed off through androidx.room.d_2.
 */
public final class HeartbeatDao implements HeartbeatBatchStore {
   public final RoomDatabase database;
   public final HeartbeatInsertAdapter __insertionAdapterOfHeartbeatData;
   public final EntityDeleteAdapter __deletionAdapterOfHeartbeatData;
   public final DeleteRangeQuery timeRangeDeleteAdapter;
   public final DeleteRangeQuery __preparedStmtOfDeleteAll;
   public final SensorDefaults converter = new SensorDefaults();

   public HeartbeatDao(RoomDatabase database) {
      this.database = database;
      this.__insertionAdapterOfHeartbeatData = new HeartbeatInsertAdapter(this, database);
      this.__deletionAdapterOfHeartbeatData = new EntityDeleteAdapter(database, 3);
      this.timeRangeDeleteAdapter = new DeleteRangeQuery(database, 3);
      // This prepared statement is separate from the range-delete one, and only deleteAll acquires
      // it.
      this.__preparedStmtOfDeleteAll = new DeleteRangeQuery(database, 4);
   }

   @Override
   public final void insert(HeartbeatData... data) {
      this.database.assertNotSuspendingTransaction();
      // If the adapter fails, setTransactionSuccessful is skipped and endTransaction rolls back
      // every record passed in the call.
      this.database.beginTransaction();

      try {
         this.__insertionAdapterOfHeartbeatData.insert(data);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final Object insertAll(List records, Continuation _completion) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomQueryCallable(9, this, records), _completion);
   }

   @Override
   public final Object getAll(Continuation _completion) {
      // There is no WHERE or LIMIT, so the whole table is loaded in a single read.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM HeartbeatData", 0);
      return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new HeartbeatCursorReader(this, _statement), _completion);
   }

   @Override
   public final Object queryInRange(long maxCount, long beforeTime, Continuation _completion) {
      // Returns rows strictly before beforeTime, at most maxCount of them. Example: beforeTime
      // 5,000 and maxCount 100 return up to 100 rows stamped below 5,000.
      androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM HeartbeatData WHERE time_unix_epoch < ? LIMIT ?", 2);
      _statement.bindLong(1, beforeTime);
      _statement.bindLong(2, maxCount);
      return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new HeartbeatDataLoader(this, _statement), _completion);
   }

   @Override
   public final Object deleteInRange(long fromTime, long toTime, Continuation _completion) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRangeCallable(fromTime, toTime, 5, this), _completion);
   }

   @Override
   public final Object deleteAll(Continuation _completion) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
         // The statement is acquired once per call and released in the outer finally, even when
         // the update or the transaction throws, so the next deleteAll can reuse it.
         androidx.sqlite.db.SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
         try {
            this.database.beginTransaction();
            try {
               // The affected-row count returned here is discarded, and the callable completes
               // with kotlin.Unit.
               stmt.executeUpdateDelete();
               this.database.setTransactionSuccessful();
               return kotlin.Unit.INSTANCE;
            } finally {
               this.database.endTransaction();
            }
         } finally {
            this.__preparedStmtOfDeleteAll.release(stmt);
         }
      }, _completion);
   }
}
