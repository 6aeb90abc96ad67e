/*
 * An immutable value holding the polling parameters for one crash: its id, a state string, the
 * polling interval and maximum polling time in milliseconds, and when its accident state was last
 * updated. componentN, copy, equals, hashCode and toString follow Kotlin data class conventions.
 * Two instances with the same five values are equal and hash alike.
 */
package com.talvario.mobilesdk.crash.internal;

import java.time.ZonedDateTime;
import java.util.Objects;

public final class CurrentCrashPollingDataModel {
    private final String crashId;
    private final String state;
    private final long intervalInMillis;
    private final long maxTimeInMillis;
    private final ZonedDateTime accidentStateUpdatedAt;

    public final String component1() {
        return crashId;
    }

    /**
     * copy takes every field and has no defaults, so callers must pass the unchanged values
     * explicitly.
     */
    public final CurrentCrashPollingDataModel copy(String crashId, String state, long intervalInMillis,
            long maxTimeInMillis, ZonedDateTime accidentStateUpdatedAt) {
        return new CurrentCrashPollingDataModel(crashId, state, intervalInMillis, maxTimeInMillis,
                accidentStateUpdatedAt);
    }

    public CurrentCrashPollingDataModel(String crashId, String state, long intervalInMillis, long maxTimeInMillis,
            ZonedDateTime accidentStateUpdatedAt) {
        this.crashId = crashId;
        this.state = state;
        this.intervalInMillis = intervalInMillis;
        this.maxTimeInMillis = maxTimeInMillis;
        this.accidentStateUpdatedAt = accidentStateUpdatedAt;
    }

    public final String component2() {
        return state;
    }

    public final long component3() {
        return intervalInMillis;
    }

    public final long component4() {
        return maxTimeInMillis;
    }

    public final ZonedDateTime component5() {
        return accidentStateUpdatedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrentCrashPollingDataModel)) {
            return false;
        }
        CurrentCrashPollingDataModel other = (CurrentCrashPollingDataModel) o;
        // The three reference fields are compared with Objects.equals, so two null values count as
        // equal. The two longs are compared by value.
        if (!Objects.equals(crashId, other.crashId)) {
            return false;
        }
        if (!Objects.equals(state, other.state)) {
            return false;
        }
        if (intervalInMillis != other.intervalInMillis) {
            return false;
        }
        if (maxTimeInMillis != other.maxTimeInMillis) {
            return false;
        }
        if (!Objects.equals(accidentStateUpdatedAt, other.accidentStateUpdatedAt)) {
            return false;
        }
        return true;
    }

    public final ZonedDateTime getAccidentStateUpdatedAt() {
        return accidentStateUpdatedAt;
    }

    public final String getCrashId() {
        return crashId;
    }

    public final long getIntervalInMillis() {
        return intervalInMillis;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order, with a multiply by 31 between each step.
        // hashCode is called directly on crashId, state and accidentStateUpdatedAt, so all three
        // must be non-null for hashing. Example: id hash 1, state hash 2 and every other term 0
        // gives 31, then 1023, 31713, 983103, and a result of 983103. Overflow wraps silently.
        int result = crashId.hashCode() * 31;
        result = (state.hashCode() + result) * 31;
        result = (Long.hashCode(intervalInMillis) + result) * 31;
        result = (Long.hashCode(maxTimeInMillis) + result) * 31;
        return accidentStateUpdatedAt.hashCode() + result;
    }

    public final long getMaxTimeInMillis() {
        return maxTimeInMillis;
    }

    public final String getState() {
        return state;
    }

    @Override
    public final String toString() {
        return "CurrentCrashPollingDataModel(crashId=" + crashId + ", state=" + state + ", intervalInMillis="
                + intervalInMillis + ", maxTimeInMillis=" + maxTimeInMillis + ", accidentStateUpdatedAt="
                + accidentStateUpdatedAt + ")";
    }
}
