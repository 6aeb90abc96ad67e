/*
 * Builds a sensor data listener that wraps the sensor flow implementation, the filter engine and
 * the settings store. If a class needed for that is missing at runtime, it falls back to a no-op
 * listener. The filter engine and the provider are queried again, and a new listener is built, on
 * every create call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.SettingsStore;

import com.talvario.FilterEngine.FilterEngineIF;
import com.talvario.sdk.sensorflowinterface.SensorFlow;

public final class SensorDataListenerFactory implements SensorFlowFactory {
    public final SettingsStore sdkVersions;
    public final FilterEngineSupplier filterEngineIFAccessor;
    public final javax.inject.Provider sensorFlowProvider;

    public SensorDataListenerFactory(SettingsStore sdkVersions, FilterEngineSupplier filterEngineIFAccessor, javax.inject.Provider sensorFlowProvider) {
        Intrinsics.checkNotNullParameter(sdkVersions, "sdkVersions");
        Intrinsics.checkNotNullParameter(filterEngineIFAccessor, "filterEngineIFAccessor");
        Intrinsics.checkNotNullParameter(sensorFlowProvider, "sensorFlowProvider");
        this.sdkVersions = sdkVersions;
        this.filterEngineIFAccessor = filterEngineIFAccessor;
        this.sensorFlowProvider = sensorFlowProvider;
    }

    @Override
    public final SensorDataListener create() {
        SensorDataListener sensorFlowWrapper;
        // Classes are resolved lazily, so an absent optional library shows up here as
        // NoClassDefFoundError when create runs, not when the factory is constructed.
        try {
            FilterEngineIF filterEngine = this.filterEngineIFAccessor.getFilterEngine();
            Object sensorFlow = this.sensorFlowProvider.get();
            Intrinsics.checkNotNullExpressionValue(sensorFlow, "get(...)");
            sensorFlowWrapper = new SensorFlowWrapper((SensorFlow) sensorFlow, this.sdkVersions, filterEngine);
        } catch (NoClassDefFoundError unused) {
            SdkLogger.instance.logWarn(SensorDataListenerFactory.class.getSimpleName(), "Sensor flow implementation not available", kotlin.collections.MapsKt.emptyMap(), null);
            sensorFlowWrapper = new NoOpSensorDataListener();
        }
        return sensorFlowWrapper;
    }
}
