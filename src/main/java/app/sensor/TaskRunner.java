/*
 * Contract for two generic suspend runners, each taking a Function1 error block and resuming with
 * a result of type R.
 */
package app.sensor;


import kotlin.coroutines.Continuation;

public interface TaskRunner {
    <R> Object execute(kotlin.jvm.functions.Function1 errorBlock, Continuation<? super R> continuation);

    <R> Object executeSafely(kotlin.jvm.functions.Function1 errorBlock, Continuation<? super R> continuation);
}
