/*
 * Keeps a timestamp only if it falls inside a fixed window. Otherwise it substitutes the filter
 * engine's timestamp when that is inside the window, and failing that, the value from
 * SensorQueries.getLatestId.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public final class TimestampValidator {

    public final SensorQueries timeProvider;
    public final TimedState filterEngineTimeProvider;
    // timestamps outside this window are treated as invalid
    public static final kotlin.ranges.LongRange validRange = new kotlin.ranges.LongRange(1483228800000L, 1893456000000L);

    public TimestampValidator(SensorQueries timeProvider, TimedState filterEngineTimeProvider) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.timeProvider = timeProvider;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
    }

    /**
     * Both ends of the window are inclusive. Example: 0 is below the start, so the engine time is
     * tried. If the engine returns 1500000000000, that value is inside the window and is returned.
     * An engine time above 1893456000000 or below 1483228800000 falls through to
     * timeProvider.getLatestId, whose result is returned without any range check.
     */
    public long clampTimestamp(long timestamp) {
        Object current = timestamp;
        kotlin.ranges.LongRange range = validRange;
        boolean belowStart = false;
        long start = range.getFirst();
        long end = range.getLast();
        Long candidate = null;
        if (!(timestamp > end) && start <= timestamp) {
            candidate = (Long)current;
        }

        current = candidate;
        if (candidate == null) {
            long engineTime = filterEngineTimeProvider.getTimestamp();
            Object engineValue = engineTime;
            current = engineTime;
            if (engineTime > end) {
                engineValue = candidate;
            }

            candidate = (Long)engineValue;
            long rangeStart = range.getFirst();

            if (rangeStart > (Long) (current)) {
                belowStart = true;
            }

            current = candidate;
            candidate = belowStart ? null : candidate;
            if (candidate == null) {
                engineTime = this.timeProvider.getLatestId();
                candidate = engineTime;
            }

            current = candidate;
        }

        return (Long)current;
    }
}
