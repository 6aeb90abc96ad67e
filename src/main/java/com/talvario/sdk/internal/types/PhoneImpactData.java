/*
 * Impact data for phone-detected impacts, extending ImpactData with a phone timestamp, a guid and
 * an algorithm version string. ImpactAlertPhone reads guid and version from it to set its impact
 * id and algorithm version.
 */
package com.talvario.sdk.internal.types;

public class PhoneImpactData extends ImpactData {
    final long phoneTs;
    final long guid;
    final String version;

    public PhoneImpactData(double planarMagnitude,
                           int durationMs,
                           int secondsAgo,
                           int logOffset,
                           long guid,
                           int sequence,
                           long phoneTs,
                           String version) {
        // Passes false as the last base argument. magnitude, duration, secondsAgo, logOffset and
        // sequence go to the base, while phoneTs, guid and version stay in this class.
        super(planarMagnitude, durationMs, secondsAgo, logOffset, sequence, false);
        this.phoneTs = phoneTs;
        this.guid = guid;
        this.version = version;
    }

    public long getId() {
        return guid;
    }

    public long getPhoneTs() {
        return phoneTs;
    }

    @Override
    public String toString() {
        return "PhoneImpactData{" +
                "durationMs=" + durationMs +
                ", planarMagnitude=" + planarMagnitude +
                ", secondsAgo=" + secondsAgo +
                ", ts=" + phoneTs +
                ", logOffset=" + logOffset +
                ", guid=" + guid +
                ", version=" + version +
                '}';
    }
}
