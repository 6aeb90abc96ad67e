package com.talvario.mobilesdk.core.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style operation that fetches a registration token and returns Unit.
 */
public interface RegistrationTokenSource {
    Object fetchRegistrationToken(Continuation<? super Unit> continuation);
}
