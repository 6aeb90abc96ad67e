/*
 * Reports the battery level as a float and whether low-power mode is on.
 */
package app.sensor;

public interface BatteryInfo {
    float getBatteryLevel();

    boolean isLowPower();
}
