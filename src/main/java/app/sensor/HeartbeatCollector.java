/*
 * Flow collector that passes each incoming heartbeat trigger to the recorder's
 * createAndScheduleUpload when the recorder's enabled flag is set, and otherwise only logs a
 * warning. The flag is read on every emission, so a change affects the next trigger.
 */
package app.sensor;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;


public final class HeartbeatCollector implements FlowCollector {
   public final CoroutineScope scope;
   public final HeartbeatRecorder heartbeatRecorder;

   public HeartbeatCollector(HeartbeatRecorder heartbeatRecorder, CoroutineScope scope) {
      this.heartbeatRecorder = heartbeatRecorder;
      this.scope = scope;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The cast is unchecked, so the flow must emit only HeartbeatTrigger values.
      HeartbeatTrigger trigger = (HeartbeatTrigger)value;
      Object result = kotlin.Unit.INSTANCE;
      if (this.heartbeatRecorder.enabled) {
         Object outcome = HeartbeatRecorder.createAndScheduleUpload(this.heartbeatRecorder, trigger, continuation);
         // Passes suspension through to the caller; any other outcome is returned as kotlin.Unit.
         if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = outcome;
         }
      } else {
         Map context = kotlin.collections.MapsKt.emptyMap();
         // The log tag is the simple class name of the scope, not of this collector.
         SdkLogger.instance
            .logWarn(
               this.scope.getClass().getSimpleName(),
               "Heartbeat collection is off, not creating heartbeat",
               context,
               null
            );
      }

      return result;
   }
}
