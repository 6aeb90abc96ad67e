/*
 * Four suspending recorder controls, start, pause, resume and stop, each completing with Unit.
 */
package app.sensor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface RecorderLifecycle {
    Object pause(Continuation<? super Unit> continuation);

    Object resume(Continuation<? super Unit> continuation);

    Object start(Continuation<? super Unit> continuation);

    Object stop(Continuation<? super Unit> continuation);
}
