/*
 * Forwards manual driving-state requests. collectManualRequests collects the flow from
 * manualStateRequests.observeDrivingState() into a SensorEngineForwardingCollector that is given
 * this instance, and suspends until that flow completes. The stateChanger and manualStateProvider
 * fields are not used directly in this class.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ManualStateCollector implements ManualStateChanger {

    public final DrivingStateObservable manualStateRequests;
    public final FlowSource stateChanger;
    public final SourcePair manualStateProvider;

    public ManualStateCollector(DrivingStateObservable manualStateRequests, FlowSource stateChanger, SourcePair manualStateProvider) {
        Intrinsics.checkNotNullParameter(manualStateRequests, "manualStateRequests");
        Intrinsics.checkNotNullParameter(stateChanger, "stateChanger");
        Intrinsics.checkNotNullParameter(manualStateProvider, "manualStateProvider");
        this.manualStateRequests = manualStateRequests;
        this.stateChanger = stateChanger;
        this.manualStateProvider = manualStateProvider;
    }

    @Override
    public final Object collectManualRequests(Continuation continuation) {
        Object result = this.manualStateRequests.observeDrivingState().collect(new androidx.datastore.core.SensorEngineForwardingCollector(3, this), continuation);
        // Returns the suspension marker while collection is pending and Unit once the flow has
        // completed.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

}
