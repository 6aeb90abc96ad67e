/*
 * Fixed location-recording configuration whose only inputs are two flag bits that choose the
 * network and passive providers. Rate, maximum wait and priority are constants, and the GPS
 * provider is always on. The fields are exposed through the generic SensorSample accessors:
 * getValue returns the rate, getThreshold the maximum wait and getCount the priority, while
 * isActive, isStable and isValid report the GPS, network and passive flags. The remaining
 * accessors, and the fastest-rate and displacement slots in toString, are fixed at zero.
 */
package app.sensor;

public final class LocationTupleConfiguration extends SensorSample {
    public final double hertz;
    public final int priority;
    public final double maxWaitHz;
    public final boolean gpsProviderEnabled;
    public final boolean networkProviderEnabled;
    public final boolean passiveProviderEnabled;

    /**
     * Example: TripConfigurationProvider passes 511 (binary 111111111), which has both 0x40 and
     * 0x80 set, so both providers end up enabled; any other bits are ignored.
     */
    public LocationTupleConfiguration(int flags) {
        // bits 0x40 and 0x80 of the flags switch on the network and the passive provider
        boolean networkEnabled = (flags & 0x40) != 0;
        boolean passiveEnabled = (flags & 0x80) != 0;
        this.hertz = 1.0d;
        this.priority = 100;
        this.maxWaitHz = 1.0d;
        this.gpsProviderEnabled = true;
        this.networkProviderEnabled = networkEnabled;
        this.passiveProviderEnabled = passiveEnabled;
    }

    @Override
    public final double getScale() {
        return 0.0d;
    }

    @Override
    public final double getThreshold() {
        return this.maxWaitHz;
    }

    @Override
    public final double getValue() {
        return this.hertz;
    }

    @Override
    public final boolean isActive() {
        return this.gpsProviderEnabled;
    }

    @Override
    public final boolean isStable() {
        return this.networkProviderEnabled;
    }

    @Override
    public final boolean isValid() {
        return this.passiveProviderEnabled;
    }

    @Override
    public final int getCount() {
        return this.priority;
    }

    @Override
    public final float getConfidence() {
        return 0.0f;
    }

    @Override
    public final float getRate() {
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationTupleConfiguration)) {
            return false;
        }
        LocationTupleConfiguration locationTupleConfiguration = (LocationTupleConfiguration) obj;
        // Compares the stored fields, doubles through Double.compare, so NaN equals itself and 0.0
        // differs from -0.0; the constant-zero comparisons always hold.
        return Double.compare(this.hertz, locationTupleConfiguration.hertz) == 0 && this.priority == locationTupleConfiguration.priority && Double.compare(0.0d, 0.0d) == 0 && Float.compare(0.0f, 0.0f) == 0 && Double.compare(this.maxWaitHz, locationTupleConfiguration.maxWaitHz) == 0 && this.gpsProviderEnabled == locationTupleConfiguration.gpsProviderEnabled && this.networkProviderEnabled == locationTupleConfiguration.networkProviderEnabled && this.passiveProviderEnabled == locationTupleConfiguration.passiveProviderEnabled && Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes only fields that equals compares, plus fixed zeros, so equal objects always get
        // equal hashes.
        return Float.hashCode(0.0f) + DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(this.maxWaitHz, DataClassHelpers.hash(DataClassHelpers.hash(0.0d, DataClassHelpers.hash(this.priority, Double.hashCode(this.hertz) * 31)), 0.0f)), this.gpsProviderEnabled), this.networkProviderEnabled), this.passiveProviderEnabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("LocationTupleConfiguration(hertz=").append(this.hertz)
                .append(", priority=").append(this.priority).append(", fastestHz=0.0, smallestDisplacementMeters=0.0, maxWaitHz=")
                .append(this.maxWaitHz).append(", gpsProviderEnabled=").append(this.gpsProviderEnabled).append(", networkProviderEnabled=").append(this.networkProviderEnabled)
                .append(", passiveProviderEnabled=").append(this.passiveProviderEnabled).append(", minDistanceMeters=0.0)").toString();
    }
}
