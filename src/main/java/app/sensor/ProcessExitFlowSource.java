/*
 * Produces ticker flows. Each createTicker call returns a new cold flow whose body is
 * TickerFlowProducer, given this source and the requested interval, so nothing runs until the flow
 * is collected.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.TickerFlowProducer;

import kotlinx.coroutines.flow.Flow;

public final class ProcessExitFlowSource implements TickerSource {

    public final SensorQueries timeProvider;
    public ProcessExitFlowSource(SensorQueries timeProvider) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.timeProvider = timeProvider;
    }

    @Override
    public Flow createTicker(long intervalMs) {
        TickerFlowProducer block = new TickerFlowProducer(this, intervalMs, null);
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }
}
