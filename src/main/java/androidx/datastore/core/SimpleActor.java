/*
 * Sets up an actor tied to a coroutine scope. It keeps the handler in b, a channel created with
 * capacity Integer.MAX_VALUE in c, and a new Mutex in d. If the scope's context holds an element
 * under key f0_2.a, it registers a SimpleActor$1 built from onComplete, this actor and
 * onUndeliveredElement.
 */
package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
import functions.ErrorBlock;
import functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.g0_2;

import locking.Mutex;

import sensor.ChannelFactory;
public final class SimpleActor {
    public final Function2 b;
    public final Mutex d;
    public final kotlinx.coroutines.channels.b_2 c;
    public final CoroutineScope scope;

    public SimpleActor(CoroutineScope coroutineScope, ErrorBlock onComplete, Function2 onUndeliveredElement, Function2 handler) {
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        Intrinsics.checkNotNullParameter(onUndeliveredElement, "onUndeliveredElement");
        this.scope = coroutineScope;
        this.b = handler;
        this.c = ChannelFactory.createChannel(Integer.MAX_VALUE, null, 6);
        this.d = new Mutex();
        // The lookup gives null when the context has no element for that key. In that case nothing
        // is registered, and onComplete and onUndeliveredElement are never used.
        g0_2 job = (g0_2) coroutineScope.getCoroutineContext().get(f0_2.a);
        if (job != null) {
            job.k0(new SimpleActor$1(onComplete, this, onUndeliveredElement));
        }
    }
}
