/*
 * A single suspend initialize step in Kotlin's compiled Continuation form.
 */
package app.sensor;


import kotlin.coroutines.Continuation;

public interface SuspendInitializer {
    Object initialize(Continuation<? super kotlin.Unit> continuation);
}
