/*
 * Presents the filter engine as a TimedState: the timestamp is the engine clock in microseconds,
 * and activity mirrors whether the engine reports ready.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class ClockAdapter implements TimedState {
    public final FilterEngineApi filterEngine;

    public ClockAdapter(FilterEngineApi filterEngineInterface) {
        Intrinsics.checkNotNullParameter(filterEngineInterface, "filterEngineInterface");
        this.filterEngine = filterEngineInterface;
    }

    @Override
    public final long getTimestamp() {
        return this.filterEngine.getClockInMicros();
    }

    @Override
    public final boolean isActive() {
        return this.filterEngine.isReady();
    }
}
