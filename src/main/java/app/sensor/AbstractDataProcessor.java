package app.sensor;

import callbacks.ErrorBlock;
import com.dratetec.mobilesdk.sensorengine.internal.ProcessorHandler;
import com.dratetec.mobilesdk.sensorengine.internal.FlowCollectContinuation2;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Base for processors that handle data per result and publish their state through a flow that
 * starts as null.
 */
public abstract class AbstractDataProcessor {
    public final kotlinx.coroutines.A_2 scope;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public AbstractDataProcessor(kotlinx.coroutines.A_2 scope) {
        this.scope = scope;
        this.mutableState = kotlinx.coroutines.flow.j_2.c(null);
        // state and mutableState are the same object, so writes through either are visible on
        // both.
        this.state = this.mutableState;
    }

    public abstract Object processData(SdkResult result, BaseData baseData, FlowCollectContinuation2 continuation);

    public ErrorBlock createHandler() {
        return new ProcessorHandler(this);
    }
}
