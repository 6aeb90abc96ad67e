/*
 * Location-request settings as a value object. Four fields come from the constructor or its
 * defaults, gpsProviderEnabled is always true, and displacement, minimum distance and the network
 * and passive provider flags are constants. equals, hashCode and toString cover constants and
 * fields alike, so two instances can differ only in hertz, priority, fastestHz or maxWaitHz.
 */
package app.sensor;

public final class LocationConfiguration extends Criterion {
    public final double hertz;
    public final int priority;
    public final double fastestHz;
    public final double maxWaitHz;
    public final boolean gpsProviderEnabled;

    // Set bits in defaultsMask replace the matching argument with its default value.
    public LocationConfiguration(double hertz, int priority, double fastestHz, double maxWaitHz, int defaultsMask) {
        // Example: mask 511 sets bits 1, 2, 4 and 16. LocationConfiguration(5.0, 3, 2.0, 1.5, 511)
        // and LocationConfiguration(0.0, 0, 0.0, 0.0, 511) therefore both become hertz 1.11111,
        // priority 100, fastestHz 0.0 and maxWaitHz 1.0, and they are equal. Only these four bits
        // are read.
        this.hertz = (defaultsMask & 1) != 0 ? 1.11111 : hertz;
        this.priority = (defaultsMask & 2) != 0 ? 100 : priority;
        this.fastestHz = (defaultsMask & 4) != 0 ? 0.0 : fastestHz;
        this.maxWaitHz = (defaultsMask & 0x10) != 0 ? 1.0 : maxWaitHz;
        this.gpsProviderEnabled = true;
    }

        public final double getHertz() {
        return this.hertz;
    }

        public final double getFastestHz() {
        return this.fastestHz;
    }

        public final boolean getGpsProviderEnabled() {
        return this.gpsProviderEnabled;
    }

        public final double getMaxWaitHz() {
        return this.maxWaitHz;
    }

        public final float getSmallestDisplacementMeters() {
        return 0.0F;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocationConfiguration)) {
            return false;
        }
        LocationConfiguration configuration = (LocationConfiguration) object;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // Double.hashCode used in hashCode.
        if (Double.compare(this.hertz, configuration.hertz) != 0) {
            return false;
        }
        if (this.priority != configuration.priority) {
            return false;
        }
        if (Double.compare(this.fastestHz, configuration.fastestHz) != 0) {
            return false;
        }
        if (Float.compare(0.0F, 0.0F) != 0) {
            return false;
        }
        if (Double.compare(this.maxWaitHz, configuration.maxWaitHz) != 0) {
            return false;
        }
        if (this.gpsProviderEnabled != configuration.gpsProviderEnabled) {
            return false;
        }
        return Float.compare(0.0F, 0.0F) == 0;
    }

        public final boolean getNetworkProviderEnabled() {
        return false;
    }

        public final boolean getPassiveProviderEnabled() {
        return false;
    }

        public final int getPriority() {
        return this.priority;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the hertz hash times 31. It then folds in priority, fastestHz, the
        // 0.0 displacement, maxWaitHz, the GPS flag and the two false provider flags through
        // DataClassHelpers.hash, and adds the 0.0 minimum distance last. The constants contribute
        // the same amount to every instance.
        int hash = Double.hashCode(this.hertz) * 31;
        int withPriority = DataClassHelpers.hash(this.priority, hash);
        int withDisplacement = DataClassHelpers.hash(DataClassHelpers.hash(this.fastestHz, withPriority), 0.0F);
        int withFlags = DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(this.maxWaitHz, withDisplacement), this.gpsProviderEnabled), false), false);
        return Float.hashCode(0.0F) + withFlags;
    }

        public final float getMinDistanceMeters() {
        return 0.0F;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LocationConfiguration(hertz=").append(this.hertz)
                .append(", priority=").append(this.priority).append(", fastestHz=").append(this.fastestHz)
                .append(", smallestDisplacementMeters=0.0, maxWaitHz=").append(this.maxWaitHz)
                .append(", gpsProviderEnabled=").append(this.gpsProviderEnabled).append(", networkProviderEnabled=false, passiveProviderEnabled=false, minDistanceMeters=0.0)").toString();
    }
}
