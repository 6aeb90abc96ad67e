package app.sensor;

import common.VoidResult;

import kotlin.coroutines.Continuation;

public interface SuspendInitializer {
    Object initialize(Continuation<? super VoidResult> continuation);
}
