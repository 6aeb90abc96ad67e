/*
 * Declares one suspending observe operation that completes with Unit, callable from Java through a
 * Continuation.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PushObserver {

    Object observe(Continuation<? super Unit> continuation);
}
