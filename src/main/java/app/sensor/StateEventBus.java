package app.sensor;

import app.network.HardBrakeEvent2;
import app.network.RecordingToggle;

import com.dratetec.mobilesdk.sensorengine.internal.EmitEventLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Combines a shared event stream for results with a nullable recording-enabled state.
 */
public final class StateEventBus implements RecordingToggle, FlowSupplier, ResultCallback {
   public final CoroutineScope coroutineScope;
   public final kotlinx.coroutines.flow.V_2 eventFlow;
   public final kotlinx.coroutines.flow.O_2 events;
   public final kotlinx.coroutines.flow.e0_2 enabledState;
   public final kotlinx.coroutines.flow.P_2 enabledFlow;

   public StateEventBus(CoroutineScope coroutineScope) {
      Intrinsics.checkParameter(coroutineScope, "coroutineScope");
      this.coroutineScope = coroutineScope;
      // The event flow is built with default arguments; the trailing 7 is the flag for those
      // defaults.
      this.eventFlow = kotlinx.coroutines.flow.j_2.b(0, 0, null, 7);
      this.events = new kotlinx.coroutines.flow.O_2(this.eventFlow);
      // Null until setRecording is first called, so collectors must handle the unset case.
      this.enabledState = kotlinx.coroutines.flow.j_2.c(null);
      this.enabledFlow = new kotlinx.coroutines.flow.P_2(this.enabledState);
   }

   @Override
   public final Flow stateFlow() {
      return this.events;
   }

   @Override
   public final void onResult(HardBrakeEvent2 event) {
      Intrinsics.checkParameter(event, "event");
      EmitEventLambda emitEvent = new EmitEventLambda(this, event, null);
      // Emission runs in a launched coroutine, so onResult returns without waiting for the event
      // to be delivered.
      CloseableUtils.launch(this.coroutineScope, null, null, emitEvent, 3);
   }

   @Override
   public final void setRecording(boolean enabled) {
      Boolean value = enabled;
      this.enabledState.j(value);
   }

   @Override
   public final kotlinx.coroutines.flow.d0_2 getFlow() {
      return this.enabledFlow;
   }
}
