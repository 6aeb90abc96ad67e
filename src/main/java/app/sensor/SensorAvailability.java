/*
 * Reports whether the device has a default sensor of each listed type by asking the SensorManager
 * every time; nothing is cached, so each has-check queries again.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public final class SensorAvailability implements SensorChecker {
    public final SensorManager sensorManager;

    public SensorAvailability(SensorManager sensorManager) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        this.sensorManager = sensorManager;
    }

    public final boolean hasSensor(int sensorType) {
        // getDefaultSensor returns null when no default sensor of that type exists, which gives
        // false; any non-null sensor gives true.
        return sensorManager.getDefaultSensor(sensorType) != null;
    }

    @Override
    public boolean hasSignificantMotion() {
        // Each check below differs only in the Sensor type constant it passes to hasSensor.
        return hasSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
    }

    @Override
    public boolean hasRotationVector() {
        return hasSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    public boolean hasGameRotationVector() {
        return hasSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
    }

    @Override
    public boolean hasGyroscope() {
        return hasSensor(Sensor.TYPE_GYROSCOPE);
    }

    @Override
    public boolean hasLinearAcceleration() {
        return hasSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    @Override
    public boolean hasMagneticField() {
        return hasSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public boolean hasAccelerometer() {
        return hasSensor(Sensor.TYPE_ACCELEROMETER);
    }
}
