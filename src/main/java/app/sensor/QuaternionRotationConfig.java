/*
 * ValueSource wrapping a single hertz value, which getValue returns unchanged.
 */
package app.sensor;

public final class QuaternionRotationConfig extends ValueSource {
    public final double hertz;

    public QuaternionRotationConfig(double hertz) {
        this.hertz = hertz;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare, not ==, decides equality, so 0.0 and -0.0 differ while NaN equals NaN,
        // in line with Double.hashCode below.
        return (obj instanceof QuaternionRotationConfig) && Double.compare(this.hertz, ((QuaternionRotationConfig) obj).hertz) == 0;
    }

    @Override
    public double getValue() {
        return this.hertz;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.hertz);
    }

    @Override
    public String toString() {
        return "QuaternionRotationConfiguration(hertz=" + this.hertz + ")";
    }
}
