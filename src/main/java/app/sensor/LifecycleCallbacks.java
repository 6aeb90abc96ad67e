package app.sensor;

import common.VoidResult;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style lifecycle hooks; each returns its result through the Continuation.
 */
public interface LifecycleCallbacks {
    Object pause(Continuation<? super VoidResult> p0);

    Object resume(Continuation<? super VoidResult> p0);

    Object start(Continuation<? super VoidResult> p0);

    Object stop(Continuation<? super VoidResult> p0);
}
