/*
 * Holds one activity-recognition setting, passiveOnly, as a value object whose rate is fixed at
 * zero. getValue always returns 0.0, so equality, hashing and the printed form depend only on
 * passiveOnly.
 */
package app.sensor;


public final class ActivityRecognitionConfiguration extends ValueSource {
    public final boolean passiveOnly;

    // Bit 2 of defaultsMask replaces passiveOnly with its default (false).
    public ActivityRecognitionConfiguration(boolean passiveOnly, int defaultsMask) {
        this.passiveOnly = (defaultsMask & 2) != 0 ? false : passiveOnly;
    }

    @Override
    public final double getValue() {
        return 0.0;
    }

    @Override
    public final int hashCode() {
        // Double.hashCode(0.0) is 0, so the result is just Boolean.hashCode(passiveOnly): 1231 for
        // true, 1237 for false.
        int hashCode = Double.hashCode(0.0) * 31;
        return Boolean.hashCode(this.passiveOnly) + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivityRecognitionConfiguration)) {
                return false;
            }
            ActivityRecognitionConfiguration activityRecognitionConfiguration = (ActivityRecognitionConfiguration) obj;
            // Both sides are the fixed rate 0.0, so this check never returns false and passiveOnly
            // decides.
            if (Double.compare(0.0, 0.0) != 0) {
                return false;
            }
            if (this.passiveOnly != activityRecognitionConfiguration.passiveOnly) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActivityRecognitionConfiguration(hertz=0.0, passiveOnly=").append(this.passiveOnly).append(')').toString();
    }
}
