/*
 * One suspending migrate step whose completion carries only Unit.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

public interface SessionRefresher {
    Object migrate(Continuation<? super kotlin.Unit> continuation);
}
