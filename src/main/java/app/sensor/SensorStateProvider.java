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
        LinkedHashSet criteria = new LinkedHashSet<>();
        // The fast-rate criterion is added first only when the params check passes; the set keeps
        // insertion order.
        if (params.isEnhancedTripRecording()) {
            criteria.add(new FastRateCriterion(50.0));
        }
        FlagCriterion flagCriterion = new FlagCriterion(false, 3);
        ThresholdCriterion thresholdCriterion = new ThresholdCriterion(0.0, 0, 0.0, 0.0, 511);
        SlowRateCriterion slowRateCriterion = new SlowRateCriterion(9.0);
        PassiveCriterion passiveCriterion = new PassiveCriterion();
        HighRateCriterion highRateCriterion = new HighRateCriterion(50.0);
        LowRateCriterion lowRateCriterion = new LowRateCriterion(9.0);
        EnabledCriterion enabledCriterion = new EnabledCriterion(true, 6);
        BaseRateCriterion baseRateCriterion = new BaseRateCriterion(9.0);
        BasicCriterion basicCriterion = new BasicCriterion();
        PlainCriterion plainCriterion = new PlainCriterion();
        SimpleCriterion simpleCriterion = new SimpleCriterion();
        StandardCriterion standardCriterion = new StandardCriterion();
        OptionalCriterion optionalCriterion = new OptionalCriterion();
        ConfigurableCriterion configurableCriterion = new ConfigurableCriterion(511);
        GenericCriterion genericCriterion = new GenericCriterion();
        RatioCriterion ratioCriterion = new RatioCriterion(0.1);
        LightCriterion lightCriterion = new LightCriterion();
        CompactCriterion compactCriterion = new CompactCriterion();
        kotlin.collections.CollectionsKt.addAll(criteria, new Criterion[]{flagCriterion, thresholdCriterion, slowRateCriterion, passiveCriterion,
                        highRateCriterion, lowRateCriterion, enabledCriterion, DefaultCriterion.instance,
                        baseRateCriterion, basicCriterion, plainCriterion, simpleCriterion, standardCriterion,
                        StaticCriterion.INSTANCE, optionalCriterion, configurableCriterion, genericCriterion,
                        ratioCriterion, lightCriterion, compactCriterion});
        // Filters apply innermost first: by configuration, then by current config, then
        // adjustment, then by sensor availability, so only criteria backed by a present sensor
        // remain.
        Set availableCriteria = app.util.LongHashing.filterBySensorAvailability(
                CursorColumns.apply(
                        app.util.LongHashing.filterByConfig(
                                app.util.LongHashing.filterBySdkConfiguration(criteria, sdkConfiguration), currentConfig),
                        currentConfig),
                sensorChecker);
        Transition[] transitions = new Transition[10];
        transitions[0] = new TimedTransition(0.0F, false, false, 180L, 30);
        transitions[1] = StopTransition.INSTANCE;
        // The rate follows the same params check as above: 50.0 when it passes and 9.0 otherwise.
        double rate = params.isEnhancedTripRecording() ? 50.0 : 9.0;
        transitions[2] = new RateTransition(rate, true, true, 3326);
        transitions[3] = IdleTransition.INSTANCE;
        transitions[4] = ResumeTransition.INSTANCE;
        boolean fastSampling = params.isEnhancedTripRecording();
        transitions[5] = new FlagTransition(fastSampling);
        transitions[6] = PauseTransition.INSTANCE;
        transitions[7] = ResetTransition.INSTANCE;
        transitions[8] = TimeoutTransition.INSTANCE;
        transitions[9] = new CountTransition(1, true);
        Set transitionSet = kotlin.collections.ArraysKt.asList(transitions);
        // The state machine calls back into nextState on this provider to choose the transition
        // from each incoming sample.
        NextStateReference nextState = new NextStateReference(1, this, SensorStateProvider.class, "nextState",
                "nextState(Lcom/dratetec/mobilesdk/sensorengine/internal/collectors/model/BaseData;)Lcom/dratetec/mobilesdk/sensorengine/internal/coordinator/StateTransition;",
                0);
        // All collectors in the state come from availableCriteria, so an empty set after filtering
        // yields a state with no criteria.
        return new RecorderState("UBI_COOLDOWN", availableCriteria, transitionSet, params, true, true, true,
                nextState);
    }
}
