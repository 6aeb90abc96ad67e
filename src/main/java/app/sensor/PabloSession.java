/*
 * Pairs one Pablo recorder with its Config so settings can be applied and both released together.
 */
package app.sensor;

import com.dratetec.recording.pablo.Config;
import com.dratetec.recording.pablo.Pablo;

public final class PabloSession implements RecorderHandle {
    public final Config config;
    public final Pablo pablo;

    public PabloSession(Config config, Pablo pablo) {
        this.config = config;
        this.pablo = pablo;
    }

    @Override
    public void addListener(PabloConfig pabloConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pabloConfig, "pabloConfig");
        // The config is updated first and then handed to the recorder, so setConfig sees the new
        // values.
        PabloConfigApplier.apply(this.config, pabloConfig);
        this.pablo.setConfig(this.config);
    }

    @Override
    public void release() {
        // Flushes before deleting; after this both the held recorder and its config have been
        // deleted.
        this.pablo.flush();
        this.pablo.delete();
        this.config.delete();
    }

    @Override
    public Pablo getRecorder() {
        return this.pablo;
    }
}
