/*
 * Each flowFor call builds a fresh flow from SuspendForeverCollector, whatever stream id is
 * passed.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SuspendForeverCollector;

import kotlinx.coroutines.flow.Flow;

public final class StreamFlowProvider implements LongFlowSource {

    @Override
    public final Flow flowFor(long streamId) {
        return kotlinx.coroutines.flow.FlowKt.flow(new SuspendForeverCollector(2, null));
    }
}
