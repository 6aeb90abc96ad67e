/*
 * fetchSession takes a user identifier and a registration token, and completes through the
 * Continuation with Unit.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SessionFetcher {
    Object fetchSession(UserIdentifier userIdentifier, String registrationToken, Continuation<? super Unit> continuation);
}
