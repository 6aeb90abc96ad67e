/*
 * Seven boolean queries, each answering for the sensor kind its name gives.
 */
package app.sensor;

/**
 * Supertype of SensorAvailability.
 */
public interface SensorChecker {
    boolean hasSignificantMotion();
    boolean hasRotationVector();
    boolean hasGameRotationVector();
    boolean hasGyroscope();
    boolean hasLinearAcceleration();
    boolean hasMagneticField();
    boolean hasAccelerometer();
}
