/*
 * Value holder for a magnetometer sampling rate in hertz, exposed through getValue, with
 * value-based equality, hashing and text form.
 */
package app.sensor;

public final class MagnetometerConfiguration extends ValueSource {
    public final double hertz;

    public MagnetometerConfiguration(double hertz) {
        this.hertz = hertz;
    }

    @Override
    public final double getValue() {
        return this.hertz;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagnetometerConfiguration)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.hertz, ((MagnetometerConfiguration) obj).hertz) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.hertz);
    }

    @Override
    public final String toString() {
        return "MagnetometerConfiguration(hertz=" + this.hertz + ")";
    }
}
