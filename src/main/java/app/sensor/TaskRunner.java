package app.sensor;

import app.functions.ErrorBlock;

import kotlin.coroutines.Continuation;

/**
 * Runs an error-handling block as a suspending call, with one variant for plain execution and one
 * for safe execution.
 */
public interface TaskRunner {
    <R> Object execute(ErrorBlock errorBlock, Continuation<? super R> continuation);

    <R> Object executeSafely(ErrorBlock errorBlock, Continuation<? super R> continuation);
}
