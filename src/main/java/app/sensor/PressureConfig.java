/*
 * ValueSource holding a single hertz value, which getValue returns, with value-based equality.
 */
package app.sensor;

public final class PressureConfig extends ValueSource {
    public final double hertz;

    public PressureConfig(double hertz) {
        this.hertz = hertz;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode; only another PressureConfig can be equal.
        return (obj instanceof PressureConfig) && Double.compare(this.hertz, ((PressureConfig) obj).hertz) == 0;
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
        return "PressureConfiguration(hertz=" + this.hertz + ")";
    }
}
