/*
 * Passes migrated user profiles to collectors of getEvents, which exposes the flow as read-only.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventChannel implements SessionEventSource, SessionMigrationStep {
    /**
     * There is no replay or buffer: emit waits until each collector takes the value, and with no
     * collector the value is dropped.
     */
    private final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    public final Object migrate(AuthUserProfile user, Continuation<? super Unit> continuation) {
        Object emit = this.eventFlow.emit(user, continuation);
        // Passes the suspended marker through; otherwise completion is reported as Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    @Override
    public final Flow getEvents() {
        MutableSharedFlow flow = this.eventFlow;
        return FlowKt.asSharedFlow(flow);
    }
}
