/*
 * Adapts collected sensor records to a wrapped SensorFlow engine by forwarding configuration,
 * logging, lifecycle and per-sample calls to it. initialize hands the engine a handler and this
 * wrapper's filter engine, then stores the engine version in the settings store; release shuts the
 * engine down. Each sample callback divides its timestamp by 1000.0 and converts fields to
 * doubles. Both acceleration kinds are negated, pressure is scaled by 0.1 and missing location
 * values become -1.0. isCollecting always reports true.
 */
package app.sensor;

import android.content.Context;
import android.os.Handler;

import com.talvario.FilterEngine.FilterEngineIF;
import com.talvario.sdk.sensorflowinterface.SensorFlow;
import com.talvario.sdk.sensorflowinterface.SensorFlowDelegate;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogger;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple;

import java.util.Map;
import java.util.Set;

import app.network.SettingsStore;
import kotlin.Pair;

public final class SensorFlowWrapper implements SensorDataListener {

    public final SettingsStore sdkVersions;

    public final FilterEngineIF filterEngine;

    public final SensorFlow sensorFlow;

    @Override
    public final boolean isCollecting() {
        // Returns true unconditionally; no collection state is tracked here.
        return true;
    }

    public SensorFlowWrapper(SensorFlow sensorFlow, SettingsStore sdkVersions, FilterEngineIF filterEngine) {
        super();
        this.sensorFlow = sensorFlow;
        this.sdkVersions = sdkVersions;
        this.filterEngine = filterEngine;
    }

    @Override
    public final void setLogLevel(SensorFlowLogLevel level) {
        // The log level is forwarded to the engine unchanged.
        this.sensorFlow.setLogLevel(level);
    }

    @Override
    public final void setRemoteConfig(Map config) {
        // The config is logged in its toString form under the config key before it is applied.
        Map map2 = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("config", config.toString()));
        // Logging goes through the shared SdkLogger instance, tagged with this class's simple
        // name.
        SdkLogger instance = SdkLogger.instance;
        String tag = SensorFlowWrapper.class.getSimpleName();

        instance.logDebug(tag, "Apply SensorFlow config", map2, null);
        this.sensorFlow.setRemoteConfig(config);
    }

    @Override
    public final void initialize(Context context, HandlerProvider handlerProvider, SensorFlowLogLevel logLevel, SensorFlowLogger logger, SensorFlowDelegate delegate) {
        // The handler is fetched from the provider at call time, not stored, and then passed to
        // the engine's init.
        Handler handler = handlerProvider.getHandler();

        SensorFlow sensorFlow2 = this.sensorFlow;
        FilterEngineIF filterEngineIF2 = this.filterEngine;
        sensorFlow2.init(context, handler, logLevel, logger, delegate, filterEngineIF2);
        String version = this.sensorFlow.getVersion();
        // The version is read after init and stored under the key sensorflow.
        this.sdkVersions.putValue("sensorflow", version);
    }

    @Override
    public final void release() {
        // No fields are cleared here, so the wrapper keeps its references after release.
        this.sensorFlow.release();
    }

    @Override
    public final void onUserAccelerationData(UserAccelerationData userAccelerationData) {
        // Timestamps are divided by 1000.0 as doubles; for example 1500 becomes 1.5, and every
        // sample callback uses the same conversion.
        double timestamp = (double) userAccelerationData.getTimestamp() / 1000.0;
        double xAccel = (double) userAccelerationData.getXAccel();
        // Each axis is negated before forwarding; an x of 9.81 reaches the engine as -9.81.
        double xNeg = -xAccel;
        double yAccel = (double) userAccelerationData.getYAccel();
        double yNeg = -yAccel;
        double zAccel = (double) userAccelerationData.getZAccel();
        double zNeg = -zAccel;
        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.addUserAcceleration(timestamp, xNeg, yNeg, zNeg);
    }

    @Override
    public final void onAccelerometerData(AccelerometerData accelerometerData) {
        double timestamp = (double) accelerometerData.getTimestamp() / 1000.0;
        double xAccel = (double) accelerometerData.getXAccel();
        // Raw accelerometer axes are negated in the same way as user acceleration.
        double xNeg = -xAccel;
        double yAccel = (double) accelerometerData.getYAccel();
        double yNeg = -yAccel;
        double zAccel = (double) accelerometerData.getZAccel();
        double zNeg = -zAccel;
        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.addAccelerometer(timestamp, xNeg, yNeg, zNeg);
    }

    @Override
    public final void onGyroscopeData(GyroscopeData gyroscopeData) {
        double timestamp = (double) gyroscopeData.getTimestamp() / 1000.0;
        // Gyroscope axes pass through with no sign change, unlike both acceleration kinds.
        double xGyro = gyroscopeData.getXGyroscope();
        double yGyro = gyroscopeData.getYGyroscope();
        double zGyro = gyroscopeData.getZGyroscope();
        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.addGyroscope(timestamp, xGyro, yGyro, zGyro);
    }

    @Override
    public final void onLocationData(LocationTuple locationData) {
        // The location fields go to addLocation by position, and all of them except the last are
        // doubles, so reordering arguments silently changes what the engine receives.
        double timestamp = (double) locationData.getTimestamp() / 1000.0;
        double lat = locationData.getLatitude();
        double lon = locationData.getLongitude();
        double altitude = locationData.getAltitude();
        // A missing speed is sent as -1.0, like a missing accuracy below.
        Double speedValue = locationData.getSpeed();
        // For example, a null speed forwards -1.0, while a speed of 3.2 forwards 3.2.
        double speed = speedValue != null ? speedValue.doubleValue() : -1.0;
        double heading = locationData.getBearing();
        Double horizontalAccuracy = locationData.getHorizontalAccuracy();
        double hAccuracy = horizontalAccuracy != null ? horizontalAccuracy.doubleValue() : -1.0;

        Double verticalAccuracy = (double) locationData.getVerticalAccuracy();
        double vAccuracy = verticalAccuracy != null ? verticalAccuracy.doubleValue() : -1.0;

        Double speedAccuracy = (double) locationData.getSpeedAccuracy();
        double sAccuracy = speedAccuracy != null ? speedAccuracy.doubleValue() : -1.0;

        Double headingAccuracy = (double) locationData.getBearingAccuracy();
        double hdgAccuracy = headingAccuracy != null ? headingAccuracy.doubleValue() : -1.0;

        // isNetwork is the inverse of isGPS, so a GPS fix is sent with false.
        boolean isNetwork = !locationData.isGPS();

        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.addLocation(timestamp, lat, lon, altitude, speed, heading, hAccuracy, vAccuracy, sAccuracy, hdgAccuracy, isNetwork);
    }

    @Override
    public final void onPressureData(PressureData pressureData) {
        double timestamp = (double) pressureData.getTimestamp() / 1000.0;
        // Pressure is multiplied by 0.1, so 1013.25 reaches the engine as about 101.325.
        double pressure = (double) pressureData.getPressure() * 0.1F;
        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.addPressure(timestamp, pressure);
    }

    @Override
    public final void onQuaternionData(QuaternionData quaternionData) {
        double timestamp = (double) quaternionData.getTimestamp() / 1000.0;
        // Quaternion components are forwarded unchanged, in w, x, y, z order.
        double w = quaternionData.getW();
        double x = quaternionData.getX();
        double y = quaternionData.getY();
        double z = quaternionData.getZ();
        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.addQuaternion(timestamp, w, x, y, z);
    }

    @Override
    public final void onMagnetometerData(MagnetometerData magnetometerData) {
        // The uncalibrated magnetometer axes are forwarded.
        double timestamp = (double) magnetometerData.getTimestamp() / 1000.0;
        double xUncalibrated = magnetometerData.getXUncalibrated();
        double yUncalibrated = magnetometerData.getYUncalibrated();
        double zUncalibrated = magnetometerData.getZUncalibrated();
        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.addMagnetometer(timestamp, xUncalibrated, yUncalibrated, zUncalibrated);
    }

    @Override
    public final void onModelServiceDownloadCompleted(int id, boolean success) {
        SdkLogger instance = SdkLogger.instance;
        // Both values are logged as strings under id and success before the engine is notified.
        Pair[] pairs = {new Pair<>("id", String.valueOf(id)), new Pair<>("success", String.valueOf(success))};

        Map map = kotlin.collections.MapsKt.mapOf(pairs);

        instance.logDebug("SensorFlowWrapper", "Notifying model download complete", map, null);

        SensorFlow sensorFlow = this.sensorFlow;
        // The id and the flag reach the engine unchanged after logging.
        sensorFlow.onModelServiceDownloadCompleted(id, success);
    }

    @Override
    public final void onSensorCollectionChanged(Set collectors) {
        SdkLogger instance = SdkLogger.instance;
        // The collector set is logged through its toString, and then the same set is passed to the
        // engine.
        Map singletonMap = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("collectors", collectors.toString()));
        instance.logDebug("SensorFlowWrapper", "Sensor collection changed", singletonMap, null);
        SensorFlow sensorFlow = this.sensorFlow;
        sensorFlow.onSensorCollectionChanged(collectors);
    }
}
