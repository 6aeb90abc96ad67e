/*
 * Carries a fixed battery setup with no fields. Every BatteryConfig equals every other, and
 * hashCode and toString report the same constants: a 10-second poll interval and a low-battery
 * threshold of 15.
 */
package app.sensor;

public final class BatteryConfig extends Criterion {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BatteryConfig)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(10L) * 31) + Integer.hashCode(15);
    }

    @Override
    public final String toString() {
        return "BatteryConfiguration(pollIntervalSeconds=10, lowBatteryThreshold=15)";
    }
}
