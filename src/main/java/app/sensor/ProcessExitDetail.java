/*
 * Immutable value describing a process exit by timestamp, reason and description. Equality covers
 * all three fields, and the hash is built to match.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessExitDetail {

    public final String reason;
    public final String description;
    public final long timestamp;

    public ProcessExitDetail(long timestamp, String reason, String description) {
        this.reason = reason;
        this.description = description;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessExitDetail)) {
            return false;
        }
        ProcessExitDetail event = (ProcessExitDetail) obj;
        return Intrinsics.areEqual(this.reason, event.reason) && Intrinsics.areEqual(this.description, event.description) && this.timestamp == event.timestamp;
    }

    public final int hashCode() {
        // Combines the reason hash times 31 with description through DataClassHelpers, then adds
        // the timestamp hash, so equal objects hash equally.
        return Long.hashCode(this.timestamp) + DataClassHelpers.hash(this.reason.hashCode() * 31, this.description);
    }

    public final String toString() {
        // The output lists reason, description and timestamp, unlike the constructor, which takes
        // the timestamp first.
        return new StringBuilder("ProcessExitDetail(reason=").append(this.reason).append(", description=").append(this.description).append(", timestamp=").append(this.timestamp).append(')').toString();
    }
}
