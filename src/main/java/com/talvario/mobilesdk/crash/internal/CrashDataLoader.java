/*
 * A single suspend operation, load, which completes with Unit and returns nothing else.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashDataLoader {
    Object load(Continuation<? super Unit> continuation);
}
