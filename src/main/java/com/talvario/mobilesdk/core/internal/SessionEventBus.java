/*
 * Routes each long passed to publish onto one shared flow, which both sessionFlow and
 * getMutableFlow return.
 */
package com.talvario.mobilesdk.core.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SessionEventBus implements ServerTimeSink, SessionFlowSource {
    /**
     * No replay, one buffer slot and DROP_OLDEST, so tryEmit never fails; a value published while
     * no collector is subscribed is lost.
     */
    private final MutableSharedFlow flow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    @Override
    public kotlinx.coroutines.flow.Flow sessionFlow() {
        return this.flow;
    }

    public final MutableSharedFlow getMutableFlow() {
        return this.flow;
    }

    @Override
    public void publish(long value) {
        this.flow.tryEmit(value);
    }
}
