/*
 * ValueSource holding a single hertz value, which getValue returns unchanged, compared by value
 * like the other hertz configs.
 */
package app.sensor;

public final class QuaternionGameRotationConfig extends ValueSource {
    public final double hertz;

    public QuaternionGameRotationConfig(double hertz) {
        this.hertz = hertz;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the same class, so a QuaternionRotationConfig with the same hertz is not
        // equal; Double.compare treats NaN as equal to itself.
        return (obj instanceof QuaternionGameRotationConfig) && Double.compare(this.hertz, ((QuaternionGameRotationConfig) obj).hertz) == 0;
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
        return "QuaternionGameRotationConfiguration(hertz=" + this.hertz + ")";
    }
}
