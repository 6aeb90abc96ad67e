/*
 * Turns an audio-mode configuration into a flow. It polls the wrapped audio mode once per second,
 * drops repeated values, runs RetryWindowLambda for each new mode, and wraps the result with this
 * controller in MultiOperatorFlow.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.RetryWindowLambda;
import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.TimeUnit;

public final class AudioModeFlowFactory extends ModeController {
    public final AudioModeWrapper audioMode;
    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterTimeProvider;

    public AudioModeFlowFactory(AudioModeWrapper audioModeWrapper, SystemClockTimeProvider timeProvider, TimedState filterEngineTimeProvider) {
        Intrinsics.checkNotNullParameter(audioModeWrapper, "audioModeWrapper");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.audioMode = audioModeWrapper;
        this.timeProvider = timeProvider;
        this.filterTimeProvider = filterEngineTimeProvider;
    }

    @Override
    public Flow observeConfiguration(Criterion configuration) {
        // The cast throws ClassCastException for any other Criterion subtype, so callers must pass
        // an AudioModeConfiguration.
        AudioModeConfiguration config = (AudioModeConfiguration) configuration;
        long pollingRate = TimeUnit.SECONDS.toMillis(1);
        Flow audioModeFlow = this.audioMode.observe(pollingRate);
        // transformLatest cancels the work for the previous mode as soon as a different mode
        // arrives. distinctUntilChanged runs first, so a steady mode polled every 1000 ms does not
        // restart that work.
        kotlinx.coroutines.flow.Flow switchedFlow = kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(audioModeFlow), new RetryWindowLambda(config, null));
        return new MultiOperatorFlow(switchedFlow, this, 5);
    }
}
