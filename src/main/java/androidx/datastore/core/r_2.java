package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
import functions.Function2;

import kotlin.coroutines.CoroutineContext;

public final class r_2 {
    public final kotlinx.coroutines.q_2 b;
    public final x_2 c;
    public final CoroutineContext callerContext;
    public final Function2 transform;

    public r_2(Function2 transform, kotlinx.coroutines.r_2 ack, x_2 currentState, CoroutineContext callerContext) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.transform = transform;
        this.b = ack;
        this.c = currentState;
        this.callerContext = callerContext;
    }
}
