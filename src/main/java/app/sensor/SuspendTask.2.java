package app.sensor;

import common.VoidResult;

import kotlin.coroutines.Continuation;

public interface SuspendTask {
    Object execute(Continuation<? super VoidResult> continuation);
}
