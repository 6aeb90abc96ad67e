/*
 * Immutable holder of a gyroscope rate in hertz. The rate is also exposed through
 * ValueSource.getValue, and equality, hashing and printing use only that rate.
 */
package app.sensor;

public final class GyroscopeConfig extends ValueSource {
    public final double hertz;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GyroscopeConfig)) {
            return false;
        }
        GyroscopeConfig o = (GyroscopeConfig) obj;
        // Double.compare is used instead of == so that two NaN rates are equal and 0.0 differs
        // from -0.0. This keeps equals consistent with Double.hashCode.
        if (Double.compare(hertz, o.hertz) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Double.hashCode(hertz);
    }

    public final String toString() {
        // The printed label is GyroscopeConfiguration, not the class name.
        return "GyroscopeConfiguration(hertz=" + hertz + ")";
    }

    @Override
    public final double getValue() {
        return hertz;
    }

    public GyroscopeConfig(double hertz) {
        this.hertz = hertz;
    }
}
