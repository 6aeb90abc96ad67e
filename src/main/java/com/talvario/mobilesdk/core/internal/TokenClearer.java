/*
 * One suspending operation that clears tokens and completes with Unit.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

public interface TokenClearer {
    Object clear(Continuation<? super kotlin.Unit> continuation);
}
