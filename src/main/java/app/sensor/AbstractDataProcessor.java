/*
 * Base for processors that take an SdkResult and BaseData in a Kotlin suspend call and keep their
 * latest output in a state flow that starts at null. createHandler wraps the processor as a
 * one-argument function through ProcessorHandler.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ProcessorHandler;
import kotlin.coroutines.Continuation;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class AbstractDataProcessor {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public AbstractDataProcessor(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // Both fields name one flow object, so a value set through mutableState is what collectors
        // of state see.
        this.state = this.mutableState;
    }

    public abstract Object processData(SdkResult result, BaseData baseData, Continuation continuation);

    public kotlin.jvm.functions.Function1 createHandler() {
        return new ProcessorHandler(this);
    }
}
