/*
 * Authentication contract: the state is observed as a Flow, and the suspend methods (login,
 * logout, session refresh and PIN request) each return Unit through their Continuation.
 */
package com.talvario.mobilesdk.core.api.auth;

import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState;
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AuthenticationManager {

    /**
     * Callers collect this Flow to see state changes, rather than reading a return value from the
     * methods below.
     */
    Flow<AuthenticationState> getState ();

    Object login (UserIdentifier userIdentifier, String pin, Continuation<? super Unit> continuation);

    Object logout (Continuation<? super Unit> continuation);

    Object refreshSessionId(String authSessionId, Continuation<? super Unit> continuation);

    Object requestPin (UserIdentifier userIdentifier, Continuation<? super Unit> continuation);

}
