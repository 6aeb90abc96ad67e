/*
 * Carries two independent streams. Hard-brake events are re-emitted on a shared flow from
 * coroutines launched in the given scope. A nullable recording-enabled flag is held in a state
 * flow. Callers see only read-only views of both, through stateFlow and getFlow.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.SensorEngineHardBrakeEvent;
import app.network.RecordingToggle;

import com.dratetec.mobilesdk.sensorengine.internal.EmitEventLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class StateEventBus implements RecordingToggle, FlowSupplier, ResultCallback {
   public final CoroutineScope coroutineScope;
   public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow;
   public final kotlinx.coroutines.flow.SharedFlow events;
   public final kotlinx.coroutines.flow.MutableStateFlow enabledState;
   public final kotlinx.coroutines.flow.StateFlow enabledFlow;

   public StateEventBus(CoroutineScope coroutineScope) {
      Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
      this.coroutineScope = coroutineScope;
      // With no replay, no buffer and SUSPEND, each emission waits until every current subscriber
      // has taken it. Events emitted while no one is subscribed are dropped.
      this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      this.events = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventFlow);
      // Stays null until the first setRecording call.
      this.enabledState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
      this.enabledFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.enabledState);
   }

   @Override
   public final Flow stateFlow() {
      return this.events;
   }

   @Override
   public final void onResult(SensorEngineHardBrakeEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      EmitEventLambda emitEvent = new EmitEventLambda(this, event, null);
      // Launching keeps onResult from blocking. Each event gets its own coroutine, and nothing
      // here orders two close events relative to each other.
      kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, emitEvent);
   }

   @Override
   public final void setRecording(boolean enabled) {
      Boolean value = enabled;
      this.enabledState.setValue(value);
   }

   @Override
   public final kotlinx.coroutines.flow.StateFlow getFlow() {
      return this.enabledFlow;
   }
}
