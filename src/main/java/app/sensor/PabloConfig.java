/*
 * Immutable bundle of eight downsampling periods and four detection and processing switches,
 * compared, hashed and printed field by field. The constructor takes all eight doubles first and
 * then the four booleans, an order that differs from the alphabetical field declarations. equals,
 * hashCode and toString follow the constructor order, and hashCode and toString also carry a fixed
 * detectHardBrakes value of true that is not stored.
 */
package app.sensor;

public final class PabloConfig {
    /**
     * Periods are stored exactly as given; no range is checked, so zero, negative or NaN values
     * are accepted.
     */
    public final double accelerometerDownsamplingPeriod;
    public final double calibratedMagnetometerDownsamplingPeriod;
    public final boolean detectCrash;
    public final boolean detectCrashWithoutGps;
    public final boolean enableExperimentalAlgorithms;
    public final double gravityDownsamplingPeriod;
    public final double gyroscopeDownsamplingPeriod;
    public final boolean performDownsampling;
    public final double pressureDownsamplingPeriod;
    public final double quaternionDownsamplingPeriod;
    public final double rawMagnetometerDownsamplingPeriod;
    public final double userAccelerationDownsamplingPeriod;

    /**
     * Neighbouring arguments share a type, so swapping two periods or two flags still compiles.
     * Check call sites against this order: accelerometer, calibrated magnetometer, gravity,
     * gyroscope, pressure, quaternion, raw magnetometer, user acceleration, then detectCrash,
     * detectCrashWithoutGps, performDownsampling, enableExperimentalAlgorithms.
     */
    public PabloConfig(double accelerometerDownsamplingPeriod, double calibratedMagnetometerDownsamplingPeriod,
            double gravityDownsamplingPeriod, double gyroscopeDownsamplingPeriod, double pressureDownsamplingPeriod,
            double quaternionDownsamplingPeriod, double rawMagnetometerDownsamplingPeriod,
            double userAccelerationDownsamplingPeriod, boolean detectCrash, boolean detectCrashWithoutGps,
            boolean performDownsampling, boolean enableExperimentalAlgorithms) {
        this.accelerometerDownsamplingPeriod = accelerometerDownsamplingPeriod;
        this.calibratedMagnetometerDownsamplingPeriod = calibratedMagnetometerDownsamplingPeriod;
        this.gravityDownsamplingPeriod = gravityDownsamplingPeriod;
        this.gyroscopeDownsamplingPeriod = gyroscopeDownsamplingPeriod;
        this.pressureDownsamplingPeriod = pressureDownsamplingPeriod;
        this.quaternionDownsamplingPeriod = quaternionDownsamplingPeriod;
        this.rawMagnetometerDownsamplingPeriod = rawMagnetometerDownsamplingPeriod;
        this.userAccelerationDownsamplingPeriod = userAccelerationDownsamplingPeriod;
        this.detectCrash = detectCrash;
        this.detectCrashWithoutGps = detectCrashWithoutGps;
        this.performDownsampling = performDownsampling;
        this.enableExperimentalAlgorithms = enableExperimentalAlgorithms;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PabloConfig)) {
            return false;
        }
        PabloConfig pabloConfig = (PabloConfig) object;
        // Double.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart, so a config with
        // an accelerometer period of -0.0 is not equal to one with 0.0. Double.hashCode separates
        // them the same way.
        if (Double.compare(this.accelerometerDownsamplingPeriod, pabloConfig.accelerometerDownsamplingPeriod) != 0) {
            return false;
        }
        if (Double.compare(this.calibratedMagnetometerDownsamplingPeriod, pabloConfig.calibratedMagnetometerDownsamplingPeriod) != 0) {
            return false;
        }
        if (Double.compare(this.gravityDownsamplingPeriod, pabloConfig.gravityDownsamplingPeriod) != 0) {
            return false;
        }
        if (Double.compare(this.gyroscopeDownsamplingPeriod, pabloConfig.gyroscopeDownsamplingPeriod) != 0) {
            return false;
        }
        if (Double.compare(this.pressureDownsamplingPeriod, pabloConfig.pressureDownsamplingPeriod) != 0) {
            return false;
        }
        if (Double.compare(this.quaternionDownsamplingPeriod, pabloConfig.quaternionDownsamplingPeriod) != 0) {
            return false;
        }
        if (Double.compare(this.rawMagnetometerDownsamplingPeriod, pabloConfig.rawMagnetometerDownsamplingPeriod) != 0) {
            return false;
        }
        if (Double.compare(this.userAccelerationDownsamplingPeriod, pabloConfig.userAccelerationDownsamplingPeriod) != 0) {
            return false;
        }
        // Equality covers every field. A field added to the class must also be added here, in
        // hashCode and in toString, or configs that differ only in it will compare equal.
        if (this.detectCrash != pabloConfig.detectCrash) {
            return false;
        }
        if (this.detectCrashWithoutGps != pabloConfig.detectCrashWithoutGps) {
            return false;
        }
        if (this.performDownsampling != pabloConfig.performDownsampling) {
            return false;
        }
        return this.enableExperimentalAlgorithms == pabloConfig.enableExperimentalAlgorithms;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the accelerometer period's Double.hashCode times 31. It then passes
        // the running value through DataClassHelpers.hash with each remaining field in constructor
        // order, the four flags in one nested call.
        int hash = Double.hashCode(this.accelerometerDownsamplingPeriod) * 31;
        hash = DataClassHelpers.hash(this.calibratedMagnetometerDownsamplingPeriod, hash);
        hash = DataClassHelpers.hash(this.gravityDownsamplingPeriod, hash);
        hash = DataClassHelpers.hash(this.gyroscopeDownsamplingPeriod, hash);
        hash = DataClassHelpers.hash(this.pressureDownsamplingPeriod, hash);
        hash = DataClassHelpers.hash(this.quaternionDownsamplingPeriod, hash);
        hash = DataClassHelpers.hash(this.rawMagnetometerDownsamplingPeriod, hash);
        hash = DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(this.userAccelerationDownsamplingPeriod, hash), this.detectCrash), this.detectCrashWithoutGps), this.performDownsampling), this.enableExperimentalAlgorithms);
        // Adds the constant 1231 that Boolean.hashCode(true) yields, matching the fixed
        // detectHardBrakes=true in toString; it is the same for every instance.
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order and ends with detectHardBrakes=true, a literal
        // rather than a field, so every instance shows it.
        return new StringBuilder("PabloConfig(accelerometerDownsamplingPeriod=")
                .append(this.accelerometerDownsamplingPeriod)
                .append(", calibratedMagnetometerDownsamplingPeriod=").append(this.calibratedMagnetometerDownsamplingPeriod)
                .append(", gravityDownsamplingPeriod=").append(this.gravityDownsamplingPeriod)
                .append(", gyroscopeDownsamplingPeriod=").append(this.gyroscopeDownsamplingPeriod)
                .append(", pressureDownsamplingPeriod=").append(this.pressureDownsamplingPeriod)
                .append(", quaternionDownsamplingPeriod=").append(this.quaternionDownsamplingPeriod)
                .append(", rawMagnetometerDownsamplingPeriod=").append(this.rawMagnetometerDownsamplingPeriod)
                .append(", userAccelerationDownsamplingPeriod=").append(this.userAccelerationDownsamplingPeriod)
                .append(", detectCrash=").append(this.detectCrash)
                .append(", detectCrashWithoutGps=").append(this.detectCrashWithoutGps)
                .append(", performDownsampling=").append(this.performDownsampling)
                .append(", enableExperimentalAlgorithms=").append(this.enableExperimentalAlgorithms).append(", detectHardBrakes=true)").toString();
    }
}
