/*
 * Base for mode controllers. It holds a nullable current state in a state flow that starts at
 * null, and subclasses supply observeConfiguration. observeCurrentState switches to a new inner
 * flow each time that state changes, and flatMapLatest cancels the previous inner flow.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.EmptyEventsLambda;
import com.dratetec.mobilesdk.sensorengine.internal.OptionalSourceFlowLambda;

import kotlinx.coroutines.flow.Flow;

public abstract class ModeController {
   public final kotlinx.coroutines.flow.MutableStateFlow currentState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

   public abstract Flow observeConfiguration(Criterion config);

   public kotlinx.coroutines.flow.Flow createInitialFlow() {
      EmptyEventsLambda block = new EmptyEventsLambda(2, null);
      return kotlinx.coroutines.flow.FlowKt.flow(block);
   }

   public Flow observeCurrentState() {
      OptionalSourceFlowLambda transform = new OptionalSourceFlowLambda(this, null);
      return kotlinx.coroutines.flow.FlowKt.flatMapLatest(this.currentState, transform);
   }
}
