/*
 * Contract for a receiver of sensor-engine output. It is set up through initialize with a context,
 * handler provider, log level, logger and delegate. It is then fed location, orientation, motion,
 * magnetic and pressure samples and told which sensor types are collected. It also receives the
 * log level, remote config and model download results, and release ends its use.
 */
package app.sensor;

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

public interface SensorDataListener {
    void initialize(Context context, HandlerProvider handlerProvider, SensorFlowLogLevel logLevel, 
                    SensorFlowLogger logger, SensorFlowDelegate delegate);
    
    void release();

    void onLocationData(LocationTuple locationData);

    void onQuaternionData(QuaternionData quaternionData);

    void onGyroscopeData(GyroscopeData gyroscopeData);

    void onAccelerometerData(AccelerometerData accelerometerData);

    void onMagnetometerData(MagnetometerData magnetometerData);

    void onPressureData(PressureData pressureData);

    void onUserAccelerationData(UserAccelerationData userAccelerationData);

    void onSensorCollectionChanged(Set<? extends SensorFlowSensorType> collectors);

    /**
     * Reports whether the listener is currently collecting; the no-op implementation always
     * answers false.
     */
    boolean isCollecting();

    void setLogLevel(SensorFlowLogLevel level);

    /**
     * Receives an integer result together with a boolean outcome flag for a model service
     * download.
     */
    void onModelServiceDownloadCompleted(int result, boolean status);

    void setRemoteConfig(Map<String, ? extends Object> config);
}
