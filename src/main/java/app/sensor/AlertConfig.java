/*
 * Immutable value holding an on/off flag and two durations in seconds, one for the impact alert
 * and one for the buffered history kept around an impact. Equality, hashing and the text form all
 * cover the same three fields. Two configs built from the same arguments therefore compare equal
 * and hash alike.
 */
package app.sensor;


public final class AlertConfig {
    public final boolean isEnabled;
    public final int impactAlertDurationSeconds;
    public final int impactBufferHistorySeconds;

    public AlertConfig(boolean isEnabled, int impactAlertDurationSeconds, int impactBufferHistorySeconds) {
        this.isEnabled = isEnabled;
        this.impactAlertDurationSeconds = impactAlertDurationSeconds;
        this.impactBufferHistorySeconds = impactBufferHistorySeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertConfig)) {
            return false;
        }
        AlertConfig alertConfig = (AlertConfig) obj;
        if (this.isEnabled != (alertConfig.isEnabled)) {
            return false;
        }
        if (this.impactAlertDurationSeconds != alertConfig.impactAlertDurationSeconds) {
            return false;
        }
        return this.impactBufferHistorySeconds == alertConfig.impactBufferHistorySeconds;
    }

    @Override
    public final int hashCode() {
        // Mixes the flag, scaled by 31, into the alert duration through DataClassHelpers.hash,
        // then adds the buffer length. All three fields feed in, which keeps the hash consistent
        // with equals.
        return Integer.hashCode(this.impactBufferHistorySeconds) + DataClassHelpers.hash(this.impactAlertDurationSeconds, Boolean.hashCode(this.isEnabled) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Config(isEnabled=");
        sb2.append(this.isEnabled);
        sb2.append(", phoneImpactAlertDurationSeconds=");
        sb2.append(this.impactAlertDurationSeconds);
        sb2.append(", impactBufferHistorySeconds=");
        return sb2.append(this.impactBufferHistorySeconds).append(')').toString();
    }
}
