/*
 * Relays model download requests and cancel requests over two hot shared flows. addListener emits
 * a ModelDownloadRequest that getStateFlow delivers, and setMode emits an Integer reason that
 * getEventFlow delivers. Both emits are non-blocking, and a rejected one is only logged.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.Map;

public final class ModelDownloadController implements ActivityStateSource {
    public final MutableSharedFlow downloadRequestChannel;
    public final MutableSharedFlow cancelRequestChannel;
    public final kotlinx.coroutines.flow.SharedFlow downloadRequestFlow;
    public final kotlinx.coroutines.flow.SharedFlow cancelRequestFlow;

    public ModelDownloadController() {
        // The flows have no replay and 24 extra buffer slots. Requests sent while no one collects
        // are discarded, and later collectors never see earlier requests.
        this.downloadRequestChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 24, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.cancelRequestChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 24, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.downloadRequestFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.downloadRequestChannel);
        this.cancelRequestFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.cancelRequestChannel);
    }

    @Override
    public void setMode(int reason) {
        MutableSharedFlow channel = this.cancelRequestChannel;
        Integer value = reason;
        // tryEmit never suspends. It returns false only when a subscriber lags and all 24 buffered
        // slots are full, in which case the cancel reason is dropped.
        boolean success = channel.tryEmit(value);
        if (!success) {
            String tag = ModelDownloadController.class.getSimpleName();
            Map errorMeta = kotlin.collections.MapsKt.emptyMap();
            SdkLogger.instance.logVerbose(tag, "Emitting cancel model download request failed", errorMeta, null);
        }
    }

    @Override
    public void addListener(ModelDownloadRequest modelDownloadRequest) {
        Intrinsics.checkNotNullParameter(modelDownloadRequest, "modelDownloadRequest");
        // The same rule as setMode applies: the request is lost rather than queued when the buffer
        // is full, and the caller gets no failure signal beyond the verbose log.
        boolean success = this.downloadRequestChannel.tryEmit(modelDownloadRequest);
        if (!success) {
            String tag = ModelDownloadController.class.getSimpleName();
            Map errorMeta = kotlin.collections.MapsKt.emptyMap();
            SdkLogger.instance.logVerbose(tag, "Emitting model download request failed", errorMeta, null);
        }
    }

    @Override
    public Flow getStateFlow() {
        return this.downloadRequestFlow;
    }

    @Override
    public Flow getEventFlow() {
        return this.cancelRequestFlow;
    }
}
