/*
 * Derives two flows for a data processor built on the inherited coroutine scope and state.
 * stateFlow combines the inherited mutable state with the SDK configuration stream, whose values
 * pass through a CrashDetectionFilter, and drops consecutive duplicates. wakeupFlow comes from a
 * ThrottledEventFlow bound to this repository and scope. createHandler returns a
 * FlowShareTransform over this instance.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import com.dratetec.mobilesdk.sensorengine.internal.FlowShareTransform;
import com.dratetec.mobilesdk.sensorengine.internal.NullCheckPredicate;
import com.dratetec.mobilesdk.sensorengine.internal.PabloStateCombiner;
import com.dratetec.mobilesdk.sensorengine.internal.ThrottledEventFlow;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

import app.network.StateProvider;

public final class PabloRepository extends AbstractDataProcessor {
    public final RecognitionFactory pabloFactory;
    public final ChannelWrapper pabloDelegateFactory;
    public final kotlinx.coroutines.flow.Flow stateFlow;
    public final kotlinx.coroutines.flow.Flow wakeupFlow;

    public PabloRepository(StateProvider sdkConfiguration, RecognitionFactory pabloFactory, ChannelWrapper pabloDelegateFactory, kotlinx.coroutines.CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(pabloFactory, "pabloFactory");
        Intrinsics.checkNotNullParameter(pabloDelegateFactory, "pabloDelegateFactory");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.pabloFactory = pabloFactory;
        this.pabloDelegateFactory = pabloDelegateFactory;
        kotlinx.coroutines.flow.MutableStateFlow state = this.state;
        kotlinx.coroutines.flow.Flow flow = sdkConfiguration.stateFlow();
        // Each collection of this wrapper starts a new collection of the configuration flow and
        // routes every value through a CrashDetectionFilter that wraps the downstream collector.
        kotlinx.coroutines.flow.Flow wrapper = kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, Continuation, Object>) (collector, continuation) -> flow.collect(new CrashDetectionFilter(collector), continuation));
        PabloStateCombiner stateCollector = new PabloStateCombiner(this, null);
        // combine waits until both sources have emitted, then recomputes through
        // PabloStateCombiner on each new value from either; equal consecutive results are dropped.
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.combine(state, wrapper, stateCollector));
        ThrottledEventFlow wakeupCollector = new ThrottledEventFlow(this, coroutineScope, null);
        // Values are compared through the key that NullCheckPredicate selects, so consecutive
        // values with the same key are dropped even when they differ otherwise.
        this.wakeupFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(kotlinx.coroutines.flow.FlowKt.flow(wakeupCollector), NullCheckPredicate.INSTANCE);
    }

    @Override
    public final Object processData(SdkResult result, BaseData baseData, Continuation continuation) {
        DownsamplingConfig config = (DownsamplingConfig) result;
        throw new IllegalStateException("unused".toString());
    }

    @Override
    public final kotlin.jvm.functions.Function1 createHandler() {
        return new FlowShareTransform(this);
    }
}
