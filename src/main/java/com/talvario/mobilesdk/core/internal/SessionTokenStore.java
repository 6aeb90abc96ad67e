/*
 * Persists the session as a SessionTokenEntity: suspending save and clear, and a Flow that emits
 * the stored entity.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.database.model.SessionTokenEntity;

import kotlin.coroutines.Continuation;

public interface SessionTokenStore {
    Object clearToken(Continuation<? super kotlin.Unit> continuation);

    kotlinx.coroutines.flow.Flow<SessionTokenEntity> observeToken();

    Object saveToken(SessionTokenEntity sessionTokenEntity, Continuation<? super kotlin.Unit> continuation);
}
