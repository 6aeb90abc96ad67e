/*
 * Holds one sampling rate in hertz, which getValue returns. Equality and hashing depend only on
 * that rate, so two instances with the same rate match as map keys or set members.
 */
package app.sensor;

public final class AccelerometerConfiguration extends ValueSource {
    public final double hertz;

    @Override
    public final double getValue() {
        return this.hertz;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.hertz);
    }

    @Override
    public final String toString() {
        return "AccelerometerConfiguration(hertz=" + this.hertz + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccelerometerConfiguration)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which agrees with
        // Double.hashCode, so equal objects always hash alike.
        return Double.compare(this.hertz, ((AccelerometerConfiguration) obj).hertz) == 0;
    }

    public AccelerometerConfiguration(double hertz) {
        this.hertz = hertz;
    }
}
