/*
 * Declares one suspending run() operation that completes with Unit.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CrashPollingRunner {
    Object run(Continuation<? super Unit> continuation);
}
