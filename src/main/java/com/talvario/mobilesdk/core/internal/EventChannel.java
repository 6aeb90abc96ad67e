package com.talvario.mobilesdk.core.internal;

import j4.q_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.M_2;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.j_2;

/**
 * Publishes each migrated user as an event. The same flow backs both the migration step and the
 * event source.
 */
public final class EventChannel implements SessionEventSource, SessionMigrationStep {
    /**
     * With no replay and no buffer, emit waits for subscribers, and a user emitted while nobody
     * collects is not kept.
     */
    private final M_2 eventFlow = j_2.b(0, 0, null, 7);

    @Override
    public final Object migrate(AuthUserProfile user, Continuation<? super q_2> continuation) {
        Object emit = this.eventFlow.emit(user, continuation);
        // Returns the suspension marker when emit suspends, otherwise the unit value.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : q_2.a;
    }

    @Override
    public final h_2 getEvents() {
        M_2 flow = this.eventFlow;
        // Wraps the flow so consumers get a read-only view and can't emit.
        return new O_2(flow);
    }
}
