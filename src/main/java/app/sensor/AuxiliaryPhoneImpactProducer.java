/*
 * Writes an auxiliary phone-impact tuple on each call to delay, tagged with how many whole seconds
 * have passed since the current driving session began. The session comes from the current value of
 * the driving-state events flow and the clock from the filter-engine time provider. The tuple goes
 * to the tuple sink, and the sink's suspension marker is passed back to the coroutine caller.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.AuxiliaryPhoneImpactDataTuple;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class AuxiliaryPhoneImpactProducer implements SuspendDelayer {
   public final RecordingSessionSource drivingState;
   public final TimedState filterEngineTimeProvider;
   public final TupleSink tupleSink;

   public AuxiliaryPhoneImpactProducer(RecordingSessionSource drivingState, TimedState filterEngineTimeProvider, TupleSink tupleSink) {
      Intrinsics.checkNotNullParameter(drivingState, "drivingState");
      Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
      Intrinsics.checkNotNullParameter(tupleSink, "tupleSink");
      this.drivingState = drivingState;
      this.filterEngineTimeProvider = filterEngineTimeProvider;
      this.tupleSink = tupleSink;
   }

   @Override
   public final Object delay(long tupleDataTimeNanos, Continuation continuation) {
      Object state = this.drivingState.getEvents().getValue();
      Long secondsSinceDrivingStart = null;
      DrivingSession drivingSession = state instanceof DrivingSession ? (DrivingSession)state : null;
      // Only known while a driving session is active.
      if (drivingSession != null) {
         // Both timestamps are in milliseconds, and toSeconds truncates. Example: start 1,000 and
         // now 66,500 give 65,500 ms, reported as 65; 4,999 ms elapsed would become 4.
         long elapsedMillis = this.filterEngineTimeProvider.getTimestamp() - drivingSession.startTimestamp;
         secondsSinceDrivingStart = new Long(TimeUnit.MILLISECONDS.toSeconds(elapsedMillis));
      }

      // When no driving session is active the seconds value stays null, but the tuple is still
      // written with the given nanosecond time.
      AuxiliaryPhoneImpactDataTuple tuple = new AuxiliaryPhoneImpactDataTuple(secondsSinceDrivingStart, tupleDataTimeNanos);
      Object result = this.tupleSink.writeTuple(tuple, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return kotlin.Unit.INSTANCE;
      }
   }
}
