/*
 * Records metric events by handing each one to a coroutine on the main dispatcher. log() and
 * setMetric() return at once after launching a notifier that receives this recorder and the metric
 * name; setMetric() also passes the value. dispatch() appends a ConfigStore to the shared list
 * without checking for duplicates.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.ListenerNotifier;
import com.dratetec.mobilesdk.sensorengine.internal.MetricValueNotifier;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

public final class MetricsRecorder implements EventSink {
    public final CoroutineScope scope;
    public final ArrayList<ConfigStore> recorders;

    public MetricsRecorder() {
        // One scope serves the recorder's whole lifetime. Launches never wait, so callers return
        // immediately and the notifier work runs on the main thread.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
        this.recorders = new ArrayList<>();
    }

    @Override
    public final void log(String metricName) {
        Intrinsics.checkNotNullParameter(metricName, "metricName");
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenerNotifier(this, metricName, null));
    }

    @Override
    public final void dispatch(ConfigStore recorder) {
        Intrinsics.checkNotNullParameter(recorder, "recorder");
        this.recorders.add(recorder);
    }

    @Override
    public final void setMetric(String metricName, long value) {
        Intrinsics.checkNotNullParameter(metricName, "metricName");
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MetricValueNotifier(this, metricName, value, null));
    }
}
