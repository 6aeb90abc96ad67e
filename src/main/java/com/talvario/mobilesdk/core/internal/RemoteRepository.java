package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Suspend-style storage for a token string and a user id string, each with one load and one save
 * operation.
 */
public interface RemoteRepository {
    Object loadToken(Continuation<? super String> continuation);

    Object loadUserId(Continuation<? super String> continuation);

    Object saveToken(String token, Continuation<? super Unit> continuation);

    Object saveUserId(String userId, Continuation<? super Unit> continuation);
}
