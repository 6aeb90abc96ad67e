/*
 * Immutable impact record of twelve fields: an int sequence, a long id, a double magnitude, four
 * more longs and five strings. Its equals, hashCode and toString each cover every field. The
 * constructor requires only phoneImpactAlgorithmVersion and sensorFlowVersion to be non-null, so
 * ticks, sensorFlowConfig and impactSource may be null. equals and hashCode visit the fields in
 * the same declaration order, so equal instances produce the same hash.
 */
package app.network;



import app.sensor.DataClassHelpers;
import kotlin.jvm.internal.Intrinsics;


public final class SensorEngineImpactData {
    public final int sequence;
    public final long phoneImpactId;
    public final double planarMagnitude;
    public final long durationMillis;
    /**
     * phoneTimestamp, filterEngineTimestamp and creationTimestamp are separate longs, and nothing
     * here checks them against each other.
     */
    public final long phoneTimestamp;
    public final long filterEngineTimestamp;
    public final long creationTimestamp;
    public final String ticks;
    public final String phoneImpactAlgorithmVersion;
    public final String sensorFlowConfig;
    public final String sensorFlowVersion;
    public final String impactSource;

    /**
     * Takes all twelve values by position, and several longs sit side by side, so swapping two of
     * them still compiles.
     */
    public SensorEngineImpactData(int sequence, long phoneImpactId, double planarMagnitude, long durationMillis, long phoneTimestamp, long filterEngineTimestamp, long creationTimestamp, String ticks, String phoneImpactAlgorithmVersion, String sensorFlowConfig, String sensorFlowVersion, String impactSource) {
        // Throws before any field is assigned, so a rejected call leaves no partly built instance.
        Intrinsics.checkNotNullParameter(phoneImpactAlgorithmVersion, "phoneImpactAlgorithmVersion");
        Intrinsics.checkNotNullParameter(sensorFlowVersion, "sensorFlowVersion");
        this.sequence = sequence;
        this.phoneImpactId = phoneImpactId;
        this.planarMagnitude = planarMagnitude;
        this.durationMillis = durationMillis;
        this.phoneTimestamp = phoneTimestamp;
        this.filterEngineTimestamp = filterEngineTimestamp;
        this.creationTimestamp = creationTimestamp;
        this.ticks = ticks;
        this.phoneImpactAlgorithmVersion = phoneImpactAlgorithmVersion;
        this.sensorFlowConfig = sensorFlowConfig;
        this.sensorFlowVersion = sensorFlowVersion;
        this.impactSource = impactSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorEngineImpactData)) {
            return false;
        }
        SensorEngineImpactData that = (SensorEngineImpactData) other;
        // All seven numeric fields are compared in one condition before any string, so a mismatch
        // on a cheap primitive exits early. planarMagnitude goes through Double.compare, so NaN
        // matches NaN while 0.0 and -0.0 differ.
        if (this.sequence != that.sequence || this.phoneImpactId != that.phoneImpactId ||
            Double.compare(this.planarMagnitude, that.planarMagnitude) != 0 || this.durationMillis != that.durationMillis ||
            this.phoneTimestamp != that.phoneTimestamp || this.filterEngineTimestamp != that.filterEngineTimestamp || this.creationTimestamp != that.creationTimestamp) {
            return false;
        }
        // Each string goes through null-safe Intrinsics.areEqual, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.ticks, that.ticks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneImpactAlgorithmVersion, that.phoneImpactAlgorithmVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorFlowConfig, that.sensorFlowConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorFlowVersion, that.sensorFlowVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.impactSource, that.impactSource);
    }

    @Override
    public final int hashCode() {
        // The fold starts from sequence times 31 and takes each later field in declaration order,
        // matching equals.
        int result = Integer.hashCode(this.sequence) * 31;
        result = DataClassHelpers.hash(this.phoneImpactId, result, 31);
        // Keep any change here in step with the Double.compare check in equals.
        result = DataClassHelpers.hash(this.planarMagnitude, result, 31);
        result = DataClassHelpers.hash(this.durationMillis, result, 31);
        result = DataClassHelpers.hash(this.phoneTimestamp, result, 31);
        result = DataClassHelpers.hash(this.filterEngineTimestamp, result, 31);
        result = DataClassHelpers.hash(this.creationTimestamp, result, 31);
        // ticks may be null here, as the constructor does not check it.
        result = DataClassHelpers.hash(this.ticks, result, 31);
        result = DataClassHelpers.hash(this.phoneImpactAlgorithmVersion, result, 31);
        result = DataClassHelpers.hash(this.sensorFlowConfig, result, 31);
        result = DataClassHelpers.hash(this.sensorFlowVersion, result, 31);
        // A null impactSource contributes 0, since the constructor and equals accept it.
        return (this.impactSource == null ? 0 : this.impactSource.hashCode()) + result;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and null strings print as null.
        StringBuilder sb = new StringBuilder("SensorEngineImpactData(sequence=");
        sb.append(this.sequence);
        sb.append(", phoneImpactId=");
        sb.append(this.phoneImpactId);
        sb.append(", planarMagnitude=");
        sb.append(this.planarMagnitude);
        sb.append(", durationMillis=");
        sb.append(this.durationMillis);
        sb.append(", phoneTimestamp=");
        sb.append(this.phoneTimestamp);
        sb.append(", filterEngineTimestamp=");
        sb.append(this.filterEngineTimestamp);
        sb.append(", creationTimestamp=");
        sb.append(this.creationTimestamp);
        sb.append(", ticks=");
        sb.append(this.ticks);
        sb.append(", phoneImpactAlgorithmVersion=");
        sb.append(this.phoneImpactAlgorithmVersion);
        sb.append(", sensorFlowConfig=");
        sb.append(this.sensorFlowConfig);
        sb.append(", sensorFlowVersion=");
        sb.append(this.sensorFlowVersion);
        sb.append(", impactSource=");
        // The closing parenthesis follows impactSource, which appends as null when absent.
        return sb.append(this.impactSource).append(')').toString();
    }
}
