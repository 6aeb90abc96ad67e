/*
 * Gates metric output behind an enabled flag: log and setMetric reach RecorderRegistry.INSTANCE
 * only while enabled, dispatch forwards regardless of the flag, and a new instance starts disabled
 * because the boolean defaults to false.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class SwitchableMetricsRecorder implements EnableSwitch {
    /** The engine's one metrics switch; the data store records its chunk metrics through it. */
    public static final SwitchableMetricsRecorder instance = new SwitchableMetricsRecorder();

    public final EventSink delegate;
    public boolean enabled;

    public SwitchableMetricsRecorder() {
        RecorderRegistry delegate = RecorderRegistry.INSTANCE;
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void log(String metricName) {
        Intrinsics.checkNotNullParameter(metricName, "metricName");
        // Calls made while disabled are dropped, not queued, so enabling later replays nothing.
        if (enabled) {
            delegate.log(metricName);
        }
    }

    @Override
    public final void setMetric(String metricName, long value) {
        Intrinsics.checkNotNullParameter(metricName, "metricName");
        if (enabled) {
            delegate.setMetric(metricName, value);
        }
    }

    @Override
    public final void dispatch(ConfigStore recorder) {
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        delegate.dispatch(recorder);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Takes effect from the next log or setMetric call; the delegate is not told of the
        // change.
        this.enabled = enabled;
    }
}
