/*
 * Process-wide singleton EventSink that checks each argument for null and then forwards dispatch,
 * log and setMetric to the single MetricsRecorder it owns.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class RecorderRegistry implements EventSink {
    public static final RecorderRegistry INSTANCE = new RecorderRegistry();

    /**
     * Created together with the singleton, so every user of INSTANCE shares this one recorder.
     */
    public final MetricsRecorder recorders = new MetricsRecorder();

    @Override
    public void dispatch(ConfigStore recorder) {
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        recorders.dispatch(recorder);
    }

    @Override
    public void log(String metricName) {
        Intrinsics.checkNotNullParameter(metricName, "metricName");
        recorders.log(metricName);
    }

    @Override
    public void setMetric(String metricName, long value) {
        Intrinsics.checkNotNullParameter(metricName, "metricName");
        recorders.setMetric(metricName, value);
    }
}
