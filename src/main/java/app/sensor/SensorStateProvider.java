/*
 * Builds the recorder state for one collection session. It combines a set of sensor criteria,
 * narrowed in four steps by SDK configuration, current components and sensor availability, with a
 * fixed set of ten transition settings. The enhancedTripRecording flag on params changes three
 * things: it adds an accelerometer criterion, raises the downsampling rate from 9.0 to 50.0, and
 * is passed to the data finalization config.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.NextStateReference;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SensorStateProvider implements HandlerFactory {
    public final SensorChecker sensorChecker;
    public final SdkComponentProvider currentConfigProvider;
    public final SdkConfigSource sdkConfiguration;

    public SensorStateProvider(SensorChecker sensorChecker, SdkComponentProvider currentConfigProvider,
            SdkConfigSource sdkConfiguration) {
        Intrinsics.checkNotNull(sensorChecker, "sensorChecker");
        Intrinsics.checkNotNull(currentConfigProvider, "currentConfigProvider");
        Intrinsics.checkNotNull(sdkConfiguration, "sdkConfiguration");
        this.sensorChecker = sensorChecker;
        this.currentConfigProvider = currentConfigProvider;
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public final RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNull(params, "params");
        RecordingConfig currentConfig = currentConfigProvider.getSdkComponents();
        // LinkedHashSet keeps insertion order and drops any criterion equal to one already added.
        LinkedHashSet criteria = new LinkedHashSet<>();
        // The 50.0 accelerometer criterion is added only for enhanced-trip recording and then
        // comes first in iteration order.
        if (params.isEnhancedTripRecording()) {
            criteria.add(new AccelerometerConfiguration(50.0));
        }
        ActivityRecognitionConfiguration flagCriterion = new ActivityRecognitionConfiguration(false, 3);
        LocationConfiguration thresholdCriterion = new LocationConfiguration(0.0, 0, 0.0, 0.0, 511);
        MagnetometerConfiguration slowRateCriterion = new MagnetometerConfiguration(9.0);
        PhoneTimerConfiguration passiveCriterion = new PhoneTimerConfiguration();
        PressureConfig highRateCriterion = new PressureConfig(50.0);
        QuaternionGameRotationConfig lowRateCriterion = new QuaternionGameRotationConfig(9.0);
        ScreenConfiguration enabledCriterion = new ScreenConfiguration(true, 6);
        UserAccelerationConfiguration baseRateCriterion = new UserAccelerationConfiguration(9.0);
        SensorTimeoutConfiguration basicCriterion = new SensorTimeoutConfiguration();
        ScreenStateConfiguration plainCriterion = new ScreenStateConfiguration();
        AudioStateConfig simpleCriterion = new AudioStateConfig();
        BatteryConfig standardCriterion = new BatteryConfig();
        StartStopTupleConfiguration optionalCriterion = new StartStopTupleConfiguration();
        LocationTupleConfiguration configurableCriterion = new LocationTupleConfiguration(511);
        UserActivityTransitionConfig genericCriterion = new UserActivityTransitionConfig();
        UserActivityTupleConfiguration ratioCriterion = new UserActivityTupleConfiguration(0.1);
        WifiInfoTupleConfig lightCriterion = new WifiInfoTupleConfig();
        WifiScanListConfiguration compactCriterion = new WifiScanListConfiguration();
        // The remaining criteria are added on every call, including the shared NoOpHandler and
        // DefaultCriterion instances.
        kotlin.collections.CollectionsKt.addAll(criteria, new Criterion[]{flagCriterion, thresholdCriterion, slowRateCriterion, passiveCriterion,
                        highRateCriterion, lowRateCriterion, enabledCriterion, NoOpHandler.INSTANCE,
                        baseRateCriterion, basicCriterion, plainCriterion, simpleCriterion, standardCriterion,
                        DefaultCriterion.instance, optionalCriterion, configurableCriterion, genericCriterion,
                        ratioCriterion, lightCriterion, compactCriterion});
        // Filters apply innermost first: filterBySdkConfiguration with the SDK configuration, then
        // filterByConfig and CursorColumns.apply with currentConfig, then
        // filterBySensorAvailability with sensorChecker. Changing the nesting changes which step
        // sees which input.
        Set availableCriteria = app.util.LongHashing.filterBySensorAvailability(
                CursorColumns.apply(
                        app.util.LongHashing.filterByConfig(
                                app.util.LongHashing.filterBySdkConfiguration(criteria, sdkConfiguration), currentConfig),
                        currentConfig),
                sensorChecker);
        // The array size must equal the ten assignments below; an unassigned slot would stay null
        // and end up in the set.
        SdkResult[] transitions = new SdkResult[10];
        transitions[0] = new StateTimeoutConfig(0.0F, false, false, 180L, 30);
        transitions[1] = DefaultStateConfig.INSTANCE;
        // For example, enhanced recording gives a DownsamplingConfig at 50.0, and ordinary
        // recording gives one at 9.0.
        double rate = params.isEnhancedTripRecording() ? 50.0 : 9.0;
        transitions[2] = new DownsamplingConfig(rate, true, true, 3326);
        transitions[3] = DefaultEventConfig.INSTANCE;
        transitions[4] = IdleState.INSTANCE;
        boolean fastSampling = params.isEnhancedTripRecording();
        transitions[5] = new DataFinalizationConfig(fastSampling);
        transitions[6] = NullCollectorState.INSTANCE;
        transitions[7] = DefaultInstance.INSTANCE;
        transitions[8] = DefaultPolicy.INSTANCE;
        transitions[9] = new SensorEventModeConfig(1, true);
        // toSet removes duplicates by equals, so two equal settings would count only once.
        Set transitionSet = kotlin.collections.ArraysKt.toSet(transitions);
        // A one-argument function reference to this provider's nextState, which takes BaseData and
        // returns a StateTransition.
        NextStateReference nextState = new NextStateReference(1, this, SensorStateProvider.class, "nextState",
                "nextState(Lcom/dratetec/mobilesdk/sensorengine/internal/collectors/model/BaseData;)Lcom/dratetec/mobilesdk/sensorengine/internal/coordinator/StateTransition;",
                0);
        // The state name is fixed, and params passes through unchanged.
        return new RecorderState("UBI_COOLDOWN", availableCriteria, transitionSet, params, true, true, true,
                nextState);
    }
}
