/*
 * Implements SensorDataListener with no effect. Each method with object parameters only checks
 * them for null and then returns, and isCollecting reports false. release and the
 * download-completed callback do nothing at all. It can stand in wherever a listener is required
 * but no sensor processing should happen.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.talvario.sdk.sensorflowinterface.SensorFlowDelegate;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogger;
import com.talvario.sdk.sensorflowinterface.SensorFlowSensorType;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple;

import java.util.Map;
import java.util.Set;

public final class NoOpSensorDataListener implements SensorDataListener {
    /**
     * Nothing from the arguments is kept, so no later callback can reach the context, handler
     * provider, logger or delegate.
     */
    @Override
    public void initialize(Context context, HandlerProvider handlerProvider, 
                           SensorFlowLogLevel logLevel, SensorFlowLogger logger, SensorFlowDelegate delegate) {
        // A null in any of the five arguments throws before returning; otherwise the call has no
        // effect.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handlerProvider, "handlerProvider");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }

    @Override
    public void release() {}

    @Override
    public void onLocationData(LocationTuple locationData) {
        // Data callbacks discard the sample after the null check, so data passed here reaches no
        // storage or processing.
        Intrinsics.checkNotNullParameter(locationData, "locationData");
    }
    @Override
    public void onQuaternionData(QuaternionData quaternionData) {
        Intrinsics.checkNotNullParameter(quaternionData, "quaternionData");
    }

    @Override
    public void onGyroscopeData(GyroscopeData gyroscopeData) {
        Intrinsics.checkNotNullParameter(gyroscopeData, "gyroscopeData");
    }
    @Override
    public void onAccelerometerData(AccelerometerData accelerometerData) {
        Intrinsics.checkNotNullParameter(accelerometerData, "accelerometerData");
    }
    @Override
    public void onMagnetometerData(MagnetometerData magnetometerData) {
        Intrinsics.checkNotNullParameter(magnetometerData, "magnetometerData");
    }
    @Override
    public void onPressureData(PressureData pressureData) {
        Intrinsics.checkNotNullParameter(pressureData, "pressureData");
    }
    @Override
    public void onUserAccelerationData(UserAccelerationData userAccelerationData) {
        Intrinsics.checkNotNullParameter(userAccelerationData, "userAccelerationData");
    }
    @Override
    public void onSensorCollectionChanged(Set<? extends SensorFlowSensorType> collectors) {
        Intrinsics.checkNotNullParameter(collectors, "collectors");
    }
    @Override
    public boolean isCollecting() { return false; }
    @Override
    public void setLogLevel(SensorFlowLogLevel level) { Intrinsics.checkNotNullParameter(level, "level"); }
    @Override
    public void onModelServiceDownloadCompleted(int result, boolean success) {}
    @Override
    public void setRemoteConfig(Map<String, ? extends Object> config) {
        // The map is ignored after the check, so remote settings have no effect on this listener.
        Intrinsics.checkNotNullParameter(config, "config");
    }
}
