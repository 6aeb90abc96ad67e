package app.sensor;

import java.util.List;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


/**
 * One flow class for many operators. kind picks the collector that wraps the downstream collector,
 * and argument must be the type that case casts to.
 */
public final class TransformingFlow2 implements Flow {
    public final int kind;
    public final Object argument;
    public final Flow upstream;

    /**
     * A wrong argument type for a kind fails only at collect time, with a ClassCastException.
     */
    public TransformingFlow2(Flow upstream, Object argument, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each case collects upstream through its own wrapping collector, which holds the
        // downstream collector and the argument. No case buffers anything; values pass straight
        // through the wrapper.
        switch (this.kind) {
            case 0:
                Flow flow = this.upstream;
                Object objCollect = flow.collect(new SensorPayloadMapper(flowCollector, (EngineInitializer) this.argument), continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any other
                // result means collection finished.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : kotlin.Unit.INSTANCE;
            case 1:
                Flow flow2 = this.upstream;
                Object objCollect2 = flow2.collect(new WifiInfoMapper(flowCollector, (WifiTupleCollector) this.argument), continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : kotlin.Unit.INSTANCE;
            case 2:
                Flow flow3 = this.upstream;
                Object objCollect3 = flow3.collect(new AndroidAutoConnectedCollector(flowCollector, (BatteryFlow) this.argument), continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : kotlin.Unit.INSTANCE;
            case 3:
                Flow flow4 = this.upstream;
                Object objCollect4 = flow4.collect(new ListFilterCollector(flowCollector, (List) this.argument), continuation);
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : kotlin.Unit.INSTANCE;
            case 4:
                Flow flow5 = this.upstream;
                // kind 4 sends values through the given data processor.
                Object objCollect5 = flow5.collect(new ProcessingCollector(flowCollector, (AbstractDataProcessor) this.argument), continuation);
                return objCollect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect5 : kotlin.Unit.INSTANCE;
            case 5:
                Flow flow6 = this.upstream;
                Object objCollect6 = flow6.collect(new AudioModeInfractionFlow(flowCollector, (AudioModeFlowFactory) this.argument), continuation);
                return objCollect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect6 : kotlin.Unit.INSTANCE;
            case 6:
                Flow flow7 = this.upstream;
                Object objCollect7 = flow7.collect(new StateConfigPairer(flowCollector, (ConfiguredMode) this.argument), continuation);
                return objCollect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect7 : kotlin.Unit.INSTANCE;
            case 7:
                Flow flow8 = this.upstream;
                Object objCollect8 = flow8.collect(new LocationTupleMapper(flowCollector, (LocationFlow) this.argument), continuation);
                return objCollect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect8 : kotlin.Unit.INSTANCE;
            case 8:
                Flow flow9 = this.upstream;
                Object objCollect9 = flow9.collect(new UserActivityMapper(flowCollector, (UserActivityFlowSource) this.argument), continuation);
                return objCollect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect9 : kotlin.Unit.INSTANCE;
            case 9:
                Flow flow10 = this.upstream;
                Object objCollect10 = flow10.collect(new LocationFlowMapper2(flowCollector, (LocationTimeCollector) this.argument), continuation);
                return objCollect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect10 : kotlin.Unit.INSTANCE;
            case 10:
                Flow flow11 = this.upstream;
                Object objCollect11 = flow11.collect(new SignificantMotionMapper(flowCollector, (SensorFlowCollector) this.argument), continuation);
                return objCollect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect11 : kotlin.Unit.INSTANCE;
            case 11:
                Flow flow12 = this.upstream;
                Object objCollect12 = flow12.collect(new SessionTripCountMapper(flowCollector, (DrivingStateFlowProvider) this.argument), continuation);
                return objCollect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect12 : kotlin.Unit.INSTANCE;
            case 12:
                Flow flow13 = this.upstream;
                Object objCollect13 = flow13.collect(new CallStateFlowMapper(flowCollector, (TelephonySignalSource) this.argument), continuation);
                return objCollect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect13 : kotlin.Unit.INSTANCE;
            case 13:
                Flow flow14 = this.upstream;
                Object objCollect14 = flow14.collect(new PlantingFlowMapper(flowCollector, (SessionStateSync) this.argument), continuation);
                return objCollect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect14 : kotlin.Unit.INSTANCE;
            case 14:
                Flow flow15 = this.upstream;
                Object objCollect15 = flow15.collect(new AudioTupleMapper(flowCollector, (AudioStateCollector) this.argument), continuation);
                return objCollect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect15 : kotlin.Unit.INSTANCE;
            case 15:
                Flow flow16 = this.upstream;
                Object objCollect16 = flow16.collect(new ActivityTupleMapper(flowCollector, (SampleRateCollector) this.argument), continuation);
                return objCollect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect16 : kotlin.Unit.INSTANCE;
            case 16:
                Flow flow17 = this.upstream;
                Object objCollect17 = flow17.collect(new ImpactDataMapper(flowCollector, (CrashDetectionController) this.argument), continuation);
                return objCollect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect17 : kotlin.Unit.INSTANCE;
            case 17:
                Flow flow18 = this.upstream;
                Object objCollect18 = flow18.collect(new PhoneCallInfractionMapper(flowCollector, (PhoneStateFlow) this.argument), continuation);
                return objCollect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect18 : kotlin.Unit.INSTANCE;
            case 18:
                Flow flow19 = this.upstream;
                Object objCollect19 = flow19.collect(new ActivityRecognitionMapper2(flowCollector, (ActivityRecognitionSource) this.argument), continuation);
                return objCollect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect19 : kotlin.Unit.INSTANCE;
            case 19:
                Flow flow20 = this.upstream;
                // kind 19 hands the kotlin.jvm.functions.Function1 argument to the sensor event mapper.
                Object objCollect20 = flow20.collect(new SensorEventMapper2(flowCollector, (kotlin.jvm.functions.Function1) this.argument), continuation);
                return objCollect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect20 : kotlin.Unit.INSTANCE;
            case 20:
                Flow flow21 = this.upstream;
                // kind 20 is used by StickyBroadcastFlow, with itself as the argument.
                Object objCollect21 = flow21.collect(new BatteryChangedFlow(flowCollector, (StickyBroadcastFlow) this.argument), continuation);
                return objCollect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect21 : kotlin.Unit.INSTANCE;
            // Every kind from 21 up, and negative kinds too, fall through to the sensor type
            // mapper. Adding a new kind means giving it an explicit case before this one.
            default:
                Flow flow22 = this.upstream;
                Object objCollect22 = flow22.collect(new SensorTypeMapper(flowCollector, (SensorTypeCollector) this.argument), continuation);
                return objCollect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect22 : kotlin.Unit.INSTANCE;
        }
    }
}
