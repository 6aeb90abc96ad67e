/*
 * Wraps a single hertz value as a ValueSource, returning it from getValue and using it alone for
 * equality, hashing and text.
 */
package app.sensor;

public final class UserActivityTupleConfiguration extends ValueSource {
    public final double hertz;

    public UserActivityTupleConfiguration(double hertz) {
        this.hertz = hertz;
    }

    @Override
    public final double getValue() {
        return hertz;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserActivityTupleConfiguration)) {
            return false;
        }
        UserActivityTupleConfiguration other = (UserActivityTupleConfiguration) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode.
        return Double.compare(hertz, other.hertz) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(hertz);
    }

    @Override
    public final String toString() {
        return "UserActivityTupleConfiguration(hertz=" + hertz + ")";
    }
}
