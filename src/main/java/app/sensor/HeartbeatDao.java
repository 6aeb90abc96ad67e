package app.sensor;

import android.os.CancellationSignal;

import androidx.room.F_2;
import androidx.room.RoomDatabase;
import androidx.room.d_2;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;

import java.util.List;

import kotlin.coroutines.Continuation;

import tasks.DaoTask;

/**
 * Data access object for HeartbeatData. The blocking insert runs its own transaction; the other
 * methods are suspending and are handed off through d_2.
 */
public final class HeartbeatDao implements HeartbeatDataDao {
   public final RoomDatabase __db;
   public final HeartbeatInsertAdapter __insertionAdapterOfHeartbeatData;
   public final EntityDeleteAdapter __deletionAdapterOfHeartbeatData;
   public final DeleteRangeQuery timeRangeDeleteAdapter;
   public final DeleteRangeQuery __preparedStmtOfDeleteAll;
   public final ReentrantLockHolder lock = new ReentrantLockHolder();

   public HeartbeatDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfHeartbeatData = new HeartbeatInsertAdapter(this, __db);
      this.__deletionAdapterOfHeartbeatData = new EntityDeleteAdapter(__db, 3);
      this.timeRangeDeleteAdapter = new DeleteRangeQuery(__db, 3);
      this.__preparedStmtOfDeleteAll = new DeleteRangeQuery(__db, 4);
   }

   @Override
   public final void insert(HeartbeatData... data) {
      // Blocking insert must not run inside a suspending transaction, so this guard is checked
      // before opening a transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfHeartbeatData.insert(data);
         // Without this mark, endTransaction rolls back and none of the rows are kept.
         this.__db.setTransactionSuccessful();
      } finally {
         // Always ends the transaction, even when insert throws, so the database is never left
         // with a transaction open.
         this.__db.endTransaction();
      }
   }

   @Override
   public final Object insertAll(List records, Continuation _completion) {
      return d_2.d(
         this.__db, new RoomQueryCallable(9, this, records), _completion
      );
   }

   @Override
   public final Object getAll(Continuation _completion) {
      F_2 _statement = F_2.e(0, "SELECT * FROM HeartbeatData");
      return d_2.c(this.__db, new CancellationSignal(), new HeartbeatCursorReader(this, _statement), _completion);
   }

   @Override
   public final Object queryInRange(long maxCount, long beforeTime, Continuation _completion) {
      // Two bind slots: slot 1 is the time cutoff and slot 2 is the row limit, so the bind order
      // below must stay as is.
      F_2 _statement = F_2.e(2, "SELECT * FROM HeartbeatData WHERE time_unix_epoch < ? LIMIT ?");
      // Rows older than beforeTime only; with maxCount 100, at most 100 such rows come back.
      _statement.bindLong(1, beforeTime);
      _statement.bindLong(2, maxCount);
      return d_2.c(
         this.__db, new CancellationSignal(), new HeartbeatDataLoader(this, _statement), _completion
      );
   }

   @Override
   public final Object deleteInRange(long fromTime, long toTime, Continuation _completion) {
      return d_2.d(this.__db, new DeleteRangeCallable(fromTime, toTime, 5, this), _completion);
   }

   @Override
   public final Object deleteAll(Continuation _completion) {
      return d_2.d(this.__db, new DaoTask(2, this), _completion);
   }
}
