/*
 * Fixed configuration with no fields: all instances are equal, and toString and hashCode are built
 * only from constants.
 */
package app.sensor;


public final class PhoneTimerConfiguration extends BaseSensorHandler {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneTimerConfiguration)) {
            return false;
        }
        ((PhoneTimerConfiguration) obj).getClass();
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so 38161 is passed along with 10L; Long.hashCode(0L)
        // then adds 0.
        int combined = DataClassHelpers.hash(10L, Boolean.hashCode(true) * 31);
        return Long.hashCode(0L) + combined;
    }

    public final String toString() {
        return "PhoneConfiguration(timerOn=true, seconds=10, initialDelaySeconds=0)";
    }
}
