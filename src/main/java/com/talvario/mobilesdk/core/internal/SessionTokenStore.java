package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.database.model.SessionTokenEntity;

import kotlin.coroutines.Continuation;

/**
 * Persistence for a single session token entity, with an observable stream of its value.
 */
public interface SessionTokenStore {
    Object clearToken(Continuation<? super j4.q_2> continuation);

    kotlinx.coroutines.flow.h_2 observeToken();

    Object saveToken(SessionTokenEntity sessionTokenEntity, Continuation<? super j4.q_2> continuation);
}
