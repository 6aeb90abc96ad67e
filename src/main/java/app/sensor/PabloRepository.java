package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.FlowCollectContinuation;
import com.dratetec.mobilesdk.sensorengine.internal.FlowShareTransform;
import com.dratetec.mobilesdk.sensorengine.internal.NullCheckPredicate;
import com.dratetec.mobilesdk.sensorengine.internal.PabloStateCombiner;
import com.dratetec.mobilesdk.sensorengine.internal.ThrottledEventFlow;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

import app.handler.ErrorBlock;
import app.network.StateProvider;
import app.util.CoroutineDelayHelper;

/**
 * Data processor whose state flow combines the inherited state with the SDK configuration flow,
 * plus a separately filtered wakeup flow.
 */
public final class PabloRepository extends AbstractDataProcessor {
    public final RecognitionFactory pabloFactory;
    public final ChannelWrapper pabloDelegateFactory;
    public final kotlinx.coroutines.flow.h_2 stateFlow;
    public final kotlinx.coroutines.flow.h_2 wakeupFlow;

    public PabloRepository(StateProvider sdkConfiguration, RecognitionFactory pabloFactory, ChannelWrapper pabloDelegateFactory, kotlinx.coroutines.A_2 coroutineScope) {
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(pabloFactory, "pabloFactory");
        Intrinsics.checkNotNullParameter(pabloDelegateFactory, "pabloDelegateFactory");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // The scope goes to the superclass, which owns the inherited state read just below.
        super(coroutineScope);
        this.pabloFactory = pabloFactory;
        this.pabloDelegateFactory = pabloDelegateFactory;
        kotlinx.coroutines.flow.e0_2 state = this.state;
        kotlinx.coroutines.flow.h_2 flow = sdkConfiguration.stateFlow();
        androidx.datastore.core.m_2 wrapper = new androidx.datastore.core.m_2(flow, 8);
        PabloStateCombiner stateCollector = new PabloStateCombiner(this, null);
        // Each emission pairs the current state with the latest configuration value, and the
        // combiner builds the output from both.
        this.stateFlow = CoroutineDelayHelper.wrapFlow(new kotlinx.coroutines.flow.L_2(state, wrapper, stateCollector));
        ThrottledEventFlow wakeupCollector = new ThrottledEventFlow(this, coroutineScope, null);
        // Wakeup events pass through NullCheckPredicate, so null elements are dropped before they
        // reach collectors.
        this.wakeupFlow = kotlinx.coroutines.flow.l_2.a(new kotlinx.coroutines.flow.Q_2(wakeupCollector), NullCheckPredicate.INSTANCE, kotlinx.coroutines.flow.l_2.b);
    }

    @Override
    public final Object handleState(SdkResult result, BaseData baseData, FlowCollectContinuation continuation) {
        // The cast runs first, so a result that is not a DownsamplingConfig raises
        // ClassCastException instead of the IllegalStateException.
        DownsamplingConfig config = (DownsamplingConfig) result;
        throw new IllegalStateException("unused".toString());
    }

    @Override
    public final ErrorBlock createHandler() {
        return new FlowShareTransform(this);
    }
}
