/*
 * Value object carrying a single hertz value, exposed through ValueSource.getValue and compared by
 * value.
 */
package app.sensor;

public final class UserAccelerationConfiguration extends ValueSource {

    public final double hertz;

    public UserAccelerationConfiguration(double hertz) {
        this.hertz = hertz;
    }

    @Override
    public double getValue() {
        return this.hertz;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        boolean isSameType = obj instanceof UserAccelerationConfiguration;
        if(!isSameType) {
            return false;
        }

        UserAccelerationConfiguration other = (UserAccelerationConfiguration) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects hash alike.
        if(Double.compare(this.hertz, other.hertz) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.hertz);
    }

    @Override
    public String toString() {
        return "UserAccelerationConfiguration(hertz=" + hertz + ")";
    }
}
