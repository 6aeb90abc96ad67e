/*
 * A single Flow type whose collect behavior is chosen by an int kind. Each kind wraps the
 * downstream collector in a different collector class, gives it the stored argument cast to the
 * type that kind expects, and collects the upstream flow through that wrapper. Nothing runs until
 * collect is called. A new wrapper is built on each collect, so separate collections never share
 * one. The value returned by the upstream collect decides whether the caller suspends or gets Unit
 * back.
 */
package app.sensor;

import java.util.List;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


public final class MultiOperatorFlow implements Flow {
    /**
     * Must match one of the cases in collect. Values 0 to 20 are explicit, and every other value,
     * negatives included, takes the SensorTypeMapper branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the type the chosen kind casts to. A mismatch is not detected at
     * construction and only throws ClassCastException when collect runs.
     */
    public final Object argument;
    /**
     * The source each wrapper receives values from; its collect is invoked once per call to this
     * collect.
     */
    public final Flow upstream;

    /**
     * The argument order is upstream, argument, kind, which differs from the field order. For
     * example, StickyBroadcastFlow passes its broadcast flow, itself and 20.
     */
    public MultiOperatorFlow(Flow upstream, Object argument, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object objCollect = this.upstream.collect(new SensorPayloadMapper(flowCollector, (EngineInitializer) this.argument), continuation);
                // If the upstream collect suspended, the COROUTINE_SUSPENDED marker is passed
                // back, so the caller also suspends and later resumes through the continuation.
                // Otherwise collection has finished and Unit is returned. Every branch repeats
                // this pattern.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : kotlin.Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.upstream.collect(new WifiInfoMapper(flowCollector, (WifiTupleCollector) this.argument), continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : kotlin.Unit.INSTANCE;
            case 2:
                Object objCollect3 = this.upstream.collect(new AndroidAutoConnectedCollector(flowCollector, (BatteryFlow) this.argument), continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : kotlin.Unit.INSTANCE;
            case 3:
                // Here the argument is cast to a raw List, so no element type is checked by the
                // cast.
                Object objCollect4 = this.upstream.collect(new ListFilterCollector(flowCollector, (List) this.argument), continuation);
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : kotlin.Unit.INSTANCE;
            case 4:
                Object objCollect5 = this.upstream.collect(new ProcessingCollector(flowCollector, (AbstractDataProcessor) this.argument), continuation);
                return objCollect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect5 : kotlin.Unit.INSTANCE;
            case 5:
                Object objCollect6 = this.upstream.collect(new AudioModeInfractionFlow(flowCollector, (AudioModeFlowFactory) this.argument), continuation);
                return objCollect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect6 : kotlin.Unit.INSTANCE;
            case 6:
                Object objCollect7 = this.upstream.collect(new StateConfigPairer(flowCollector, (ConfiguredMode) this.argument), continuation);
                return objCollect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect7 : kotlin.Unit.INSTANCE;
            case 7:
                Object objCollect8 = this.upstream.collect(new LocationTupleMapper(flowCollector, (LocationFlow) this.argument), continuation);
                return objCollect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect8 : kotlin.Unit.INSTANCE;
            case 8:
                Object objCollect9 = this.upstream.collect(new UserActivityMapper(flowCollector, (UserActivityFlowSource) this.argument), continuation);
                return objCollect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect9 : kotlin.Unit.INSTANCE;
            case 9:
                Object objCollect10 = this.upstream.collect(new LocationFixDataMapper(flowCollector, (LocationTimeCollector) this.argument), continuation);
                return objCollect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect10 : kotlin.Unit.INSTANCE;
            case 10:
                Object objCollect11 = this.upstream.collect(new SignificantMotionMapper(flowCollector, (SensorFlowCollector) this.argument), continuation);
                return objCollect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect11 : kotlin.Unit.INSTANCE;
            case 11:
                Object objCollect12 = this.upstream.collect(new SessionTripCountMapper(flowCollector, (DrivingStateFlowProvider) this.argument), continuation);
                return objCollect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect12 : kotlin.Unit.INSTANCE;
            case 12:
                Object objCollect13 = this.upstream.collect(new CallStateFlowMapper(flowCollector, (TelephonySignalSource) this.argument), continuation);
                return objCollect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect13 : kotlin.Unit.INSTANCE;
            case 13:
                Object objCollect14 = this.upstream.collect(new PlantingFlowMapper(flowCollector, (SessionStateSync) this.argument), continuation);
                return objCollect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect14 : kotlin.Unit.INSTANCE;
            case 14:
                Object objCollect15 = this.upstream.collect(new AudioTupleMapper(flowCollector, (AudioStateCollector) this.argument), continuation);
                return objCollect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect15 : kotlin.Unit.INSTANCE;
            case 15:
                Object objCollect16 = this.upstream.collect(new ActivityTupleMapper(flowCollector, (SampleRateCollector) this.argument), continuation);
                return objCollect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect16 : kotlin.Unit.INSTANCE;
            case 16:
                Object objCollect17 = this.upstream.collect(new ImpactDataMapper(flowCollector, (CrashDetectionController) this.argument), continuation);
                return objCollect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect17 : kotlin.Unit.INSTANCE;
            case 17:
                Object objCollect18 = this.upstream.collect(new PhoneCallInfractionMapper(flowCollector, (PhoneStateFlow) this.argument), continuation);
                return objCollect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect18 : kotlin.Unit.INSTANCE;
            case 18:
                Object objCollect19 = this.upstream.collect(new ActivityRecognitionDataEmitter(flowCollector, (ActivityRecognitionSource) this.argument), continuation);
                return objCollect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect19 : kotlin.Unit.INSTANCE;
            case 19:
                // kind 19 hands the kotlin.jvm.functions.Function1 argument to the sensor event mapper.
                Object objCollect20 = this.upstream.collect(new SensorEventMappingCollector(flowCollector, (kotlin.jvm.functions.Function1) this.argument), continuation);
                return objCollect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect20 : kotlin.Unit.INSTANCE;
            case 20:
                // StickyBroadcastFlow builds this kind around its power-broadcast flow, so each
                // value that flow emits reaches BatteryChangedFlow together with the
                // StickyBroadcastFlow instance.
                Object objCollect21 = this.upstream.collect(new BatteryChangedFlow(flowCollector, (StickyBroadcastFlow) this.argument), continuation);
                return objCollect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect21 : kotlin.Unit.INSTANCE;
            default:
                // Fallback for any kind above 20 or below 0. An unlisted kind lands here with no
                // error unless the argument cast fails.
                Object objCollect22 = this.upstream.collect(new SensorTypeMapper(flowCollector, (SensorTypeCollector) this.argument), continuation);
                return objCollect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect22 : kotlin.Unit.INSTANCE;
        }
    }
}
