/*
 * Immutable value object holding per-sensor downsampling rates in hertz plus crash-detection
 * switches, with field-by-field equals, hashCode and toString. Only the accelerometer rate and the
 * two crash flags come from the caller. The constructor fixes every other rate and always turns
 * downsampling on. The defaults mask can override the caller's accelerometer rate and no-GPS crash
 * flag, so instances built from different arguments may still compare equal.
 */
package app.sensor;

public final class DownsamplingConfig extends SdkResult {
    public final double accelerometerDownsamplingHz;
    public final double calibratedMagnetometerDownsamplingHz;
    public final boolean detectCrash;
    public final boolean detectCrashWithoutGps;
    public final double gravityDownsamplingHz;
    public final double gyroscopeDownsamplingHz;
    public final boolean performDownsampling;
    public final double pressureDownsamplingHz;
    public final double quaternionDownsamplingHz;
    public final double rawMagnetometerDownsamplingHz;
    public final double userAccelerationDownsamplingHz;

    /**
     * Example: new DownsamplingConfig(20.0, true, true, 0x201) stores accelerometerDownsamplingHz
     * 9.0 and detectCrashWithoutGps false, because both mask bits are set; with mask 0 it keeps
     * 20.0 and true. No other mask bit is read.
     */
    public DownsamplingConfig(double accelerometerDownsamplingHz, boolean detectCrash, boolean detectCrashWithoutGps, int defaultsMask) {
        // Bit 0x1 of defaultsMask selects the default accelerometer rate, bit 0x200 the default for detectCrashWithoutGps.
        this.accelerometerDownsamplingHz = (defaultsMask & 1) != 0 ? 9.0 : accelerometerDownsamplingHz;
        this.calibratedMagnetometerDownsamplingHz = 9.0;
        this.gravityDownsamplingHz = 9.0;
        this.gyroscopeDownsamplingHz = 9.0;
        // Pressure is the only fixed rate that differs from the 9.0 Hz used for the other sensors.
        this.pressureDownsamplingHz = 50.0;
        this.quaternionDownsamplingHz = 9.0;
        this.rawMagnetometerDownsamplingHz = 9.0;
        this.userAccelerationDownsamplingHz = 9.0;
        this.detectCrash = detectCrash;
        this.detectCrashWithoutGps = (defaultsMask & 0x200) != 0 ? false : detectCrashWithoutGps;
        // No constructor parameter reaches performDownsampling, so every instance reports true.
        this.performDownsampling = true;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut. The instanceof test below also rejects null, and no superclass state
        // is compared.
        if(this == other) {
            return true;
        }

        if(!(other instanceof DownsamplingConfig)) {
            return false;
        }

        // Rates are compared with Double.compare rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0, which keeps equals consistent with the Double.hashCode values used in
        // hashCode.
        if(Double.compare(this.accelerometerDownsamplingHz, ((DownsamplingConfig)other).accelerometerDownsamplingHz) != 0) {
            return false;
        }

        if(Double.compare(this.calibratedMagnetometerDownsamplingHz, ((DownsamplingConfig)other).calibratedMagnetometerDownsamplingHz) != 0) {
            return false;
        }

        if(Double.compare(this.gravityDownsamplingHz, ((DownsamplingConfig)other).gravityDownsamplingHz) != 0) {
            return false;
        }

        if(Double.compare(this.gyroscopeDownsamplingHz, ((DownsamplingConfig)other).gyroscopeDownsamplingHz) != 0) {
            return false;
        }

        if(Double.compare(this.pressureDownsamplingHz, ((DownsamplingConfig)other).pressureDownsamplingHz) != 0) {
            return false;
        }

        if(Double.compare(this.quaternionDownsamplingHz, ((DownsamplingConfig)other).quaternionDownsamplingHz) != 0) {
            return false;
        }

        if(Double.compare(this.rawMagnetometerDownsamplingHz, ((DownsamplingConfig)other).rawMagnetometerDownsamplingHz) != 0) {
            return false;
        }

        if(Double.compare(this.userAccelerationDownsamplingHz, ((DownsamplingConfig)other).userAccelerationDownsamplingHz) != 0) {
            return false;
        }

        // The booleans are checked after all eight rates; the first mismatch returns false.
        if(this.detectCrash != ((DownsamplingConfig)other).detectCrash) {
            return false;
        }

        if(this.detectCrashWithoutGps != ((DownsamplingConfig)other).detectCrashWithoutGps) {
            return false;
        }

        return this.performDownsampling == ((DownsamplingConfig)other).performDownsampling;
    }

    @Override
    public int hashCode() {
        // The hash is seeded from the accelerometer rate times 31, and each remaining field is
        // folded in through DataClassHelpers.hash in the same order equals uses. Rates pass the
        // running hash as the second argument, booleans as the first.
        int hash = Double.hashCode(this.accelerometerDownsamplingHz) * 31;
        hash = DataClassHelpers.hash(this.calibratedMagnetometerDownsamplingHz, hash);
        hash = DataClassHelpers.hash(this.gravityDownsamplingHz, hash);
        hash = DataClassHelpers.hash(this.gyroscopeDownsamplingHz, hash);
        hash = DataClassHelpers.hash(this.pressureDownsamplingHz, hash);
        hash = DataClassHelpers.hash(this.quaternionDownsamplingHz, hash);
        hash = DataClassHelpers.hash(this.rawMagnetometerDownsamplingHz, hash);
        hash = DataClassHelpers.hash(this.userAccelerationDownsamplingHz, hash);
        hash = DataClassHelpers.hash(hash, this.detectCrash);
        hash = DataClassHelpers.hash(hash, this.detectCrashWithoutGps);
        hash = DataClassHelpers.hash(hash, this.performDownsampling);
        // Boolean.hashCode(false) is a constant term for a value that is always false. It shifts
        // every hash by the same amount, so it never separates two instances.
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public String toString() {
        boolean performDownsampling = this.performDownsampling;
        boolean detectCrash = this.detectCrash;
        boolean detectCrashWithoutGps = this.detectCrashWithoutGps;
        double accelerometerDownsamplingHz = this.accelerometerDownsamplingHz;
        double calibratedMagnetometerDownsamplingHz = this.calibratedMagnetometerDownsamplingHz;
        double rawMagnetometerDownsamplingHz = this.rawMagnetometerDownsamplingHz;
        double gyroscopeDownsamplingHz = this.gyroscopeDownsamplingHz;
        double quaternionDownsamplingHz = this.quaternionDownsamplingHz;
        double pressureDownsamplingHz = this.pressureDownsamplingHz;
        double gravityDownsamplingHz = this.gravityDownsamplingHz;
        double userAccelerationDownsamplingHz = this.userAccelerationDownsamplingHz;
        // The text is labelled PabloConfiguration rather than with the class name. It lists the
        // eight rates, then the three flags.
        StringBuilder builder = new StringBuilder("PabloConfiguration(accelerometerDownsamplingHz=");
        builder.append(accelerometerDownsamplingHz);
        builder.append(", calibratedMagnetometerDownsamplingHz=");
        builder.append(calibratedMagnetometerDownsamplingHz);
        builder.append(", gravityDownsamplingHz=");
        builder.append(gravityDownsamplingHz);
        builder.append(", gyroscopeDownsamplingHz=");
        builder.append(gyroscopeDownsamplingHz);
        builder.append(", pressureDownsamplingHz=");
        builder.append(pressureDownsamplingHz);
        builder.append(", quaternionDownsamplingHz=");
        builder.append(quaternionDownsamplingHz);
        builder.append(", rawMagnetometerDownsamplingHz=");
        builder.append(rawMagnetometerDownsamplingHz);
        builder.append(", userAccelerationDownsamplingHz=");
        builder.append(userAccelerationDownsamplingHz);
        builder.append(", detectCrash=");
        builder.append(detectCrash);
        builder.append(", detectCrashWithoutGps=");
        builder.append(detectCrashWithoutGps);
        builder.append(", performDownsampling=");
        builder.append(performDownsampling);
        // enableExperimentalAlgorithms has no backing field here and is always printed as false.
        builder.append(", enableExperimentalAlgorithms=");
        builder.append(false);
        builder.append(")");
        return builder.toString();
    }
}
