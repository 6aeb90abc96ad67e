package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SuspendForeverCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SafeFlow;

/**
 * Every stream id gets the same kind of flow; streamId is not read.
 */
public final class StreamFlowProvider implements LongFlowSource {

    @Override
    public final Flow flowFor(long streamId) {
        return new SafeFlow(new SuspendForeverCollector(2, null));
    }
}
