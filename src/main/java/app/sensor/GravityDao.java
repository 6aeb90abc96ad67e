package app.sensor;

import android.os.CancellationSignal;

import androidx.room.F_2;
import androidx.room.RoomDatabase;
import androidx.room.d_2;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Data access object for GravityData. Apart from insert, every method is suspending and run
 * through d_2.
 */
public final class GravityDao implements GravityDataDao {
   public final RoomDatabase __db;
   public final GravityInsertAdapter __insertionAdapterOfGravityData;
   public final EntityDeleteAdapter __deletionAdapterOfGravityData;
   public final DeleteRangeQuery timeRangeDeleteAdapter;

   public GravityDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfGravityData = new GravityInsertAdapter(__db, 2);
      this.__deletionAdapterOfGravityData = new EntityDeleteAdapter(__db, 4);
      this.timeRangeDeleteAdapter = new DeleteRangeQuery(__db, 5);
   }

   @Override
   public final void insert(GravityData... gravityData) {
      // Blocking insert must not run inside a suspending transaction, so this guard is checked
      // before opening a transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfGravityData.insert(gravityData);
         this.__db.setTransactionSuccessful();
      } finally {
         // Always ends the transaction; if setTransactionSuccessful was not reached, the inserts
         // are rolled back.
         this.__db.endTransaction();
      }
   }

   @Override
   public final Object deleteByIds(List timestamps, Continuation _completion) {
      return d_2.d(
         this.__db, new RoomQueryCallable(11, this, timestamps), _completion
      );
   }

   @Override
   public final Object deleteRange(long fromTime, long toTime, Continuation _completion) {
      return d_2.d(this.__db, new DeleteRangeCallable(fromTime, toTime, 6, this), _completion);
   }

   @Override
   public final Object getRecordsBefore(long maxCount, long beforeTime, Continuation _completion) {
      // Slot 1 is the time cutoff and slot 2 is the row limit; keep the bind order in step with
      // the query.
      F_2 _statement = F_2.e(2, "SELECT * FROM GravityData WHERE time_unix_epoch < ? LIMIT ?");
      _statement.bindLong(1, beforeTime);
      _statement.bindLong(2, maxCount);
      return d_2.c(
         this.__db, new CancellationSignal(), new RoomQueryCallable(13, this, _statement), _completion
      );
   }
}
