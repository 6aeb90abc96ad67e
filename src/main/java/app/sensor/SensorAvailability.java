package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorManager;

/**
 * Reports which hardware sensors have a default implementation.
 */
public final class SensorAvailability implements SensorChecker {
    public final SensorManager sensorManager;

    public SensorAvailability(SensorManager sensorManager) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        this.sensorManager = sensorManager;
    }

    /**
     * Absent when SensorManager has no default sensor of the type. The values follow the
     * Sensor.TYPE_* constants.
     */
    public final boolean hasSensor(int sensorType) {
        return sensorManager.getDefaultSensor(sensorType) != null;
    }

    @Override
    public boolean hasSignificantMotion() {
        // 17 is Sensor.TYPE_SIGNIFICANT_MOTION.
        return hasSensor(17);
    }

    @Override
    public boolean hasRotationVector() {
        return hasSensor(11);
    }

    @Override
    public boolean hasGameRotationVector() {
        // 15 is Sensor.TYPE_GAME_ROTATION_VECTOR.
        return hasSensor(15);
    }

    @Override
    public boolean hasGyroscope() {
        return hasSensor(4);
    }

    @Override
    public boolean hasLinearAcceleration() {
        return hasSensor(10);
    }

    @Override
    public boolean hasMagneticField() {
        return hasSensor(2);
    }

    @Override
    public boolean hasAccelerometer() {
        return hasSensor(1);
    }
}
