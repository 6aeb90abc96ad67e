/*
 * Builds the recorder state used for pausing: a RecorderState named PAUSED with a fixed set of
 * criteria, narrowed by the sensor checker, and a fixed set of configurations.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.NullBaseDataMapper;

import java.util.Set;

public final class PausedStateFactory implements HandlerFactory {
    public final SensorChecker sensorChecker;

    public PausedStateFactory(SensorChecker sensorChecker) {
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        this.sensorChecker = sensorChecker;
    }

    @Override
    public RecorderState createHandler(CollectorParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        final StartStopTupleConfiguration startStopTupleConfiguration = new StartStopTupleConfiguration();
        final WifiInfoTupleConfig wifiInfoTupleConfig = new WifiInfoTupleConfig();
        final WifiScanListConfiguration wifiScanListConfiguration = new WifiScanListConfiguration();
        // The five criteria pass through filterSupported with sensorChecker, and its result, not
        // the literal set, becomes the evaluators.
        Set evaluators = app.util.LongHashing.filterSupported(kotlin.collections.SetsKt.setOf(new Criterion[]{NoOpHandler.INSTANCE, DefaultCriterion.instance, startStopTupleConfiguration, wifiInfoTupleConfig, wifiScanListConfiguration}), this.sensorChecker);
        final DownsamplingConfig downsamplingConfig = new DownsamplingConfig(0.0d, false, false, 3839);
        final DataFinalizationConfig dataFinalizationConfig = new DataFinalizationConfig(false);
        final SensorEventModeConfig sensorEventConfiguration = new SensorEventModeConfig(0, true);
        // New configuration objects are made on every call while the INSTANCE singletons are
        // shared; setOf keeps only one of any equal pair, so this set can hold fewer than seven
        // entries.
        Set configurations = kotlin.collections.SetsKt.setOf(new SdkResult[]{EmptySdkResult.INSTANCE, downsamplingConfig, dataFinalizationConfig, NullCollectorState.INSTANCE, DefaultInstance.INSTANCE, DefaultPolicy.INSTANCE, sensorEventConfiguration});

        final kotlin.jvm.functions.Function1 ignoreBaseData = NullBaseDataMapper.INSTANCE;
         // NullBaseDataMapper is passed as the base-data mapper, and the three boolean flags are
         // all false.
         return new RecorderState("PAUSED", evaluators, configurations, params, false, false, false, ignoreBaseData); }
}
