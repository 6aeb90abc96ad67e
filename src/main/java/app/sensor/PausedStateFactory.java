package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.IgnoreBaseDataLambda;

import java.util.Set;

public final class PausedStateFactory implements HandlerFactory {
    public final SensorChecker sensorChecker;

    public PausedStateFactory(SensorChecker sensorChecker) {
        Checks.checkNotNullParameter(sensorChecker, "sensorChecker");
        this.sensorChecker = sensorChecker;
    }

    @Override
    public ConfiguredState createHandler(CollectorParams params) {
        Checks.checkNotNullParameter(params, "params");
        final StartStopTupleConfiguration startStopTupleConfiguration = new StartStopTupleConfiguration();
        final WifiInfoTupleConfig wifiInfoTupleConfig = new WifiInfoTupleConfig();
        final WifiScanListConfiguration wifiScanListConfiguration = new WifiScanListConfiguration();
        // The sensor checker filters the criteria set, so only the criteria it keeps are evaluated
        // while paused.
        Set evaluators = V1.d_2.e(com.bumptech.glide.c_2.T(new Criterion[]{NoOpHandler.INSTANCE, DefaultCriterion.instance, startStopTupleConfiguration, wifiInfoTupleConfig, wifiScanListConfiguration}), this.sensorChecker);
        final DownsamplingConfig downsamplingConfig = new DownsamplingConfig(0.0d, false, false, 3839);
        final DataFinalizationConfig dataFinalizationConfig = new DataFinalizationConfig(false);
        final SensorEvent2 sensorEventConfiguration = new SensorEvent2(0, true);
        Set configurations = com.bumptech.glide.c_2.T(new BaseConfig[]{SensorConfig.INSTANCE, downsamplingConfig, dataFinalizationConfig, NullCollectorState.INSTANCE, DefaultInstance.INSTANCE, DefaultPolicy.INSTANCE, sensorEventConfiguration});

        final IgnoreBaseDataLambda ignoreBaseData = IgnoreBaseDataLambda.INSTANCE;
         // The three false flags and the ignore-base-data lambda hold for every paused state built
         // here.
         return new ConfiguredState("PAUSED", evaluators, configurations, params, false, false, false, ignoreBaseData); }
}
