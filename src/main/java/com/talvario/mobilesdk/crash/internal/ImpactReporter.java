/*
 * Declares one suspending run operation, callable from Java through a Continuation.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ImpactReporter {

    Object run(Continuation<? super Unit> continuation);
}
