/*
 * Value object that pairs a NonStateChangeFilter with a maximum delay in milliseconds. Equality,
 * hashing and printing cover both fields. The delay cannot be chosen by callers and is the same
 * for every instance.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.NonStateChangeFilter;

public final class DelayUntilStartConfig {
    public final long maxDelayMillis;
    public final NonStateChangeFilter predicate;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DelayUntilStartConfig)) {
            return false;
        }
        DelayUntilStartConfig o = (DelayUntilStartConfig) obj;
        if (maxDelayMillis != o.maxDelayMillis) {
            return false;
        }
        if (!Intrinsics.areEqual(predicate, o.predicate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same 31-multiplier scheme as a data class. For example, the fixed delay of 2000
        // gives Long.hashCode 2000, times 31 is 62000, plus the predicate's hash.
        return predicate.hashCode() + (Long.hashCode(maxDelayMillis) * 31);
    }

    public final String toString() {
        return "DelayUntilStartConfig(maxDelayMillis=" + maxDelayMillis + ", predicate=" + predicate + ")";
    }

    public DelayUntilStartConfig(NonStateChangeFilter predicate) {
        // A null predicate is rejected here because hashCode dereferences it without a check.
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Every instance gets 2000 ms, since the constructor takes no delay argument.
        this.maxDelayMillis = 2000L;
        this.predicate = predicate;
    }
}
