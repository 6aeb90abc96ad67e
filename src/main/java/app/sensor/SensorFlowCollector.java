/*
 * Builds the flow for a trigger sensor and logs why it could not be collected.
 * observeConfiguration wraps the sensor flow in MultiOperatorFlow, adds HardwareStartEmitter as a
 * start action and puts HardwareErrorHandler over the result; reportFailure turns an exception
 * into a warning or error log entry tagged with this class's simple name.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.HardwareErrorHandler;
import com.dratetec.mobilesdk.sensorengine.internal.HardwareStartEmitter;
import com.dratetec.mobilesdk.sensorengine.internal.ListenerRegistrationException;
import com.dratetec.mobilesdk.sensorengine.internal.SensorUnavailableException;

import java.util.HashMap;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

public final class SensorFlowCollector extends ModeController {
    /**
     * Passed to getFlow on every observeConfiguration call; the value is fixed per instance.
     */
    public final int bufferSize = 17;
    public final BatteryInfo batteryInfo;
    public final TimedState filterEngineTimeProvider;
    public final SensorFlowSource triggerSensorWrapper;
    public final SystemClockTimeProvider timeProvider;

    public SensorFlowCollector(BatteryInfo batteryInfo, SensorFlowSource triggerSensorWrapper, SystemClockTimeProvider timeProvider, TimedState filterEngineTimeProvider) {
        Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
        Intrinsics.checkNotNullParameter(triggerSensorWrapper, "triggerSensorWrapper");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.triggerSensorWrapper = triggerSensorWrapper;
        this.timeProvider = timeProvider;
        this.batteryInfo = batteryInfo;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
    }

    // Logs why the trigger sensor could not be collected.
    public static final void reportFailure(SensorFlowCollector collector, Throwable e) {
        // Every log entry carries a "collector" key with this class's simple name; a "reason" key
        // is added only for the two recognised failure types.
        Pair[] pairs = new Pair[1];
        String simpleName = SensorFlowCollector.class.getSimpleName();
        pairs[0] = new Pair<>("collector", simpleName);
        HashMap map = kotlin.collections.MapsKt.hashMapOf(pairs);
        // A SensorUnavailableException is the only case logged as a warning; every other throwable
        // is logged as an error.
        boolean sensorMissing = e instanceof SensorUnavailableException;
        String message = "Collector unsupported";
        if (sensorMissing) {
            map.put("reason", "Hardware Sensor is null");
            SdkLogger.instance.logWarn(SensorFlowCollector.class.getSimpleName(), "Collector unsupported", map, e);
        } else {
            SdkLogger log;
            String tag;
            // A failed listener registration keeps the "Collector unsupported" message but is
            // logged at error level.
            if (e instanceof ListenerRegistrationException) {
                map.put("reason", "Register listener returned false");
                log = SdkLogger.instance;
                tag = SensorFlowCollector.class.getSimpleName();
            } else {
                log = SdkLogger.instance;
                tag = SensorFlowCollector.class.getSimpleName();
                // Unrecognised throwables get "Collector failure" and no reason key, e.g. an
                // IllegalStateException logs only the collector name.
                message = "Collector failure";
            }
            log.logError(tag, message, map, e);
        }
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {
        // The number 10 selects which transform MultiOperatorFlow applies for this collector.
        Flow sensorFlow = new MultiOperatorFlow(this.triggerSensorWrapper.getFlow(this.bufferSize), this, 10);
        HardwareStartEmitter startEmitter = new HardwareStartEmitter(this, null);
        // onStart runs the start emitter when collection begins, before the first sensor value
        // goes downstream.
        kotlinx.coroutines.flow.Flow startedFlow = kotlinx.coroutines.flow.FlowKt.onStart(sensorFlow, startEmitter);
        HardwareErrorHandler errorHandler = new HardwareErrorHandler(this, null);
        // The error handler is applied last, over the flow that already includes the start action.
        return app.sensor.FlowErrors.catchErrors(startedFlow, errorHandler);
    }
}
