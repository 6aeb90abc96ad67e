/*
 * Turns an audio-state source into a configuration flow: it asks the wrapped LongFlowSource for a
 * flow at a ten-second period, drops repeated consecutive values, and hands the result to
 * MultiOperatorFlow with this collector and selector 14.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.Flow;

public final class AudioStateCollector extends ModeController {
    public final LongFlowSource audioStateWrapper;
    public final TimedState filterEngineTimeProvider;

    public AudioStateCollector(LongFlowSource audioStateWrapper, TimedState filterEngineTimeProvider) {
        Intrinsics.checkNotNullParameter(audioStateWrapper, "audioStateWrapper");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.audioStateWrapper = audioStateWrapper;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {
        // The cast requires an AudioStateConfig; any other criterion type throws
        // ClassCastException here.
        AudioStateConfig config = (AudioStateConfig) criterion;
        // TimeUnit turns 10 seconds into 10000 ms for flowFor; distinctUntilChanged means a run
        // such as 1, 1, 2 reaches MultiOperatorFlow as 1, 2.
        return new MultiOperatorFlow(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(this.audioStateWrapper.flowFor(TimeUnit.SECONDS.toMillis(10L))), this, 14);
    }
}
