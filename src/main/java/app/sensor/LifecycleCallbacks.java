/*
 * Four suspend hooks, start, pause, resume and stop, each in Kotlin's compiled Continuation form.
 */
package app.sensor;


import kotlin.coroutines.Continuation;

public interface LifecycleCallbacks {
    Object pause(Continuation<? super kotlin.Unit> p0);

    Object resume(Continuation<? super kotlin.Unit> p0);

    Object start(Continuation<? super kotlin.Unit> p0);

    Object stop(Continuation<? super kotlin.Unit> p0);
}
