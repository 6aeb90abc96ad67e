package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.media.AudioManager;

import com.dratetec.mobilesdk.sensorengine.internal.ModePollingFlow;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the audio manager's mode as a polled flow.
 */
public final class AudioStateSource implements AudioModeWrapper, LongFlowSource {
    public final AudioManager audioManager;

    public AudioStateSource(AudioManager audioManager) {
        Intrinsics.checkNotNullParameter(audioManager, "audioManager");
        this.audioManager = audioManager;
    }

    @Override // app.sensor.AudioModeWrapper
    public final Flow observe(long periodMillis) {
        // periodMillis is passed to the polling flow as its polling period.
        ModePollingFlow modePollingFlow = new ModePollingFlow(this, periodMillis);
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) modePollingFlow::collect);
    }

    /** The audio mode polled every streamId ms, as the engine components' audio state source (LongFlowSource). */
    @Override // app.sensor.LongFlowSource
    public final Flow flowFor(long streamId) {
        return observe(streamId);
    }
}
