/*
 * Gives a status Flow for each session id and a suspend refresh that completes with Unit.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashStatusProvider {
    kotlinx.coroutines.flow.Flow observeStatus(String sessionId);

    Object refresh(Continuation<? super Unit> continuation);
}
