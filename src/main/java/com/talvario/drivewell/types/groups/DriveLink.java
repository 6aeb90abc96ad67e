/*
 * Represents a link to a shared drive: Gson fills id and the _links pair, while the transient
 * fields hold runtime state that is never serialized. Drive results arrive as Result<Drive> items
 * in mDriveData. Readers use peek, so the head stays in the queue and every caller sees the same
 * result or error. getDrive answers at once, while onDriveAvailable reports to an Observer,
 * waiting on an io thread when nothing has arrived. getLinkedDriveUrl prefers the detail link over
 * self.
 */
package com.talvario.drivewell.types.groups;

import com.google.gson.annotations.SerializedName;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import com.talvario.drivewell.groups.GroupManager;
import com.talvario.drivewell.groups.GroupNetworkManager;
import com.talvario.drivewell.groups.Result;
import com.talvario.drivewell.groups.SharingDrivesDisabledException;
import com.talvario.drivewell.types.ResultSegment;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.concurrent.LinkedBlockingQueue;


public class DriveLink implements SerializableToJSON {
   public static Type RESULTSEGMENT_TYPE = (new TypeToken<ResultSegment<DriveLink>>() {
   }).getType();
   public static Type SERIALIZABLE_TYPE = (new TypeToken<DriveLink>() {
   }).getType();
   public static final String TAG = "DriveLink";
   public final String id = null;
   @SerializedName("_links")
   public final DriveLink.Link links = null;
   /**
    * transient keeps the queue and the flags below out of Gson, and the field initializers create
    * them when the object is built.
    */
   transient LinkedBlockingQueue<Result<Drive>> mDriveData = new LinkedBlockingQueue<>();
   /**
    * While true, onDriveAvailable takes the asynchronous path even if a result is already queued.
    */
   transient boolean mInProcessP = false;
   /**
    * Lets only one subscriber at a time block in take; later subscribers find the put-back result
    * through peek.
    */
   transient Object mTakeSynch = new Object();
   public transient GroupManager groupManager;
   public transient GroupNetworkManager networkManager;

   /**
    * Does not remove anything; a queued error counts as no drive.
    */
   public boolean driveAvailable() {
      Result<Drive> head = this.mDriveData.peek();
      return head != null && head.getError() == null;
   }

   /**
    * Returns null while the queue is empty. A stored SharingDrivesDisabledException is rethrown as
    * it is, and any other error is wrapped in a RuntimeException.
    */
   public Drive getDrive() {
      Result<Drive> result = this.mDriveData.peek();
      if (result == null) {
         return null;
      } else {
         Throwable error = result.getError();
         if (error == null) {
            return result.getResult();
         } else if (error instanceof SharingDrivesDisabledException) {
            throw (SharingDrivesDisabledException)error;
         } else {
            throw new RuntimeException(error);
         }
      }
   }

   /**
    * Example: with detail null and self set, self is returned; null comes back only when links is
    * null or both entries are null.
    */
   public String getLinkedDriveUrl() {
      DriveLink.Link links = this.links;
      if (links != null) {
         String detail = links.detail;
         if (detail != null) {
            return detail;
         }
      }

      links = this.links;
      if (links != null) {
         String self = links.self;
         if (self != null) {
            return self;
         }
      }

      return null;
   }

   public Type getResultSegmentType() {
      return RESULTSEGMENT_TYPE;
   }

   public Type getSerializableType() {
      return SERIALIZABLE_TYPE;
   }

   /**
    * With no fetch in progress and a result queued, the observer is called synchronously on the
    * caller's thread; otherwise it is called later on the main thread.
    */
   public void onDriveAvailable(Observer observer) {
      Result<Drive> head = this.mDriveData.peek();
      if (!this.mInProcessP && head != null) {
         if (head.getError() == null) {
            observer.onNext(head.getResult());
            observer.onComplete();
         } else {
            observer.onError(head.getError());
         }
      } else {
         // subscribeOn runs the blocking wait on the io scheduler, and observeOn hands the events
         // to the Android main thread.
         Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
               try {
                  Object takeSynch = DriveLink.this.mTakeSynch;
                  synchronized(takeSynch) {
                     // Uses the head in place when present; otherwise waits for the result
                     // and puts it straight back for later callers
                     Result<Drive> result = DriveLink.this.mDriveData.peek();
                     if (result == null) {
                        // Blocks this io thread until some producer enqueues a result.
                        result = DriveLink.this.mDriveData.take();
                        DriveLink.this.mDriveData.put(result);
                     }
                     if (result.getError() == null) {
                        emitter.onNext(result.getResult());
                        emitter.onComplete();
                     } else {
                        emitter.onError(result.getError());
                     }
                  }
               } catch (InterruptedException e) {
               }
            }
         }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
      }
   }

   public boolean retrievingDriveData() {
      LinkedBlockingQueue<Result<Drive>> driveData = this.mDriveData;
      // Reads the flag under the mDriveData monitor, so it pairs with any writer that locks the
      // same queue.
      synchronized(driveData) {
         return this.mInProcessP;
      }
   }

   public String toJSONString() {
      return GsonHelper.getGson().toJson(this, this.getClass());
   }

   public String toString() {
      return String.format("{id = '%s', _links = %s}", this.id, this.links);
   }

   public static class Link {
      @SerializedName("detail")
      public String detail;
      @SerializedName("self")
      public String self;

      public String toString() {
         return "{ detail = '" + this.detail + "', self = '" + this.self + "'}";
      }
   }
}
