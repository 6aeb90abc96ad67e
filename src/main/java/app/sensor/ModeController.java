package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.InitialFlowLambda;
import com.dratetec.mobilesdk.sensorengine.internal.OptionalSourceFlowLambda;

import helpers.CoroutineDelayHelper;
import kotlinx.coroutines.flow.Flow;

/**
 * Base class for modes. The current state starts as null; observeCurrentState switches to a new
 * inner flow whenever it changes.
 */
public abstract class ModeController {
   public final kotlinx.coroutines.flow.e0_2 currentState = kotlinx.coroutines.flow.j_2.c(null);

   public abstract Flow observeConfiguration(Criterion config);

   public kotlinx.coroutines.flow.Q_2 createInitialFlow() {
      InitialFlowLambda block = new InitialFlowLambda(2, null);
      return new kotlinx.coroutines.flow.Q_2(block);
   }

   public Flow observeCurrentState() {
      OptionalSourceFlowLambda transform = new OptionalSourceFlowLambda(this, null);
      // flatMapLatest cancels collection of the previous inner flow each time currentState
      // changes.
      return CoroutineDelayHelper.flatMapLatest(this.currentState, transform);
   }
}
