/*
 * Carries one store update request as four final fields: the transform function, a deferred
 * acknowledgement, the last known state and the caller's coroutine context.
 */
package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

public final class StoreUpdateMessage {
    public final kotlinx.coroutines.CompletableDeferred ack;
    public final State lastState;
    public final CoroutineContext callerContext;
    public final Function2 transform;

    public StoreUpdateMessage(Function2 transform, kotlinx.coroutines.CompletableDeferred ack, State lastState, CoroutineContext callerContext) {
        // Only transform and callerContext are null-checked; ack and lastState may be null.
        Intrinsics.checkNotNullParameter(transform, "transform");
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.transform = transform;
        this.ack = ack;
        this.lastState = lastState;
        this.callerContext = callerContext;
    }
}
