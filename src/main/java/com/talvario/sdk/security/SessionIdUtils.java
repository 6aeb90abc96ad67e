/*
 * Reads the "sessionId" entry from a logged-in authentication state's extra fields. getSessionId
 * returns null when the entry is absent or not a String, while requireSessionId applies the same
 * check but throws instead.
 */
package com.talvario.sdk.security;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState;

public abstract class SessionIdUtils {
    /** The session id of a logged-in state, or null when it has none. */
    public static final String getSessionId(AuthenticationState.LoggedIn loggedIn) {
        Object value = loggedIn.getExtraFields().get("sessionId");
        return value instanceof String ? (String) value : null;
    }

    public static final String requireSessionId(AuthenticationState.LoggedIn loggedIn) {
        // A null argument fails here, naming the receiver, before any map lookup is attempted.
        Intrinsics.checkNotNullParameter(loggedIn, "<this>");
        Object value = loggedIn.getExtraFields().get("sessionId");
        String sessionId = null;
        if (value instanceof String) {
            sessionId = (String) value;
        }
        if (sessionId != null) {
            return sessionId;
        }
        throw new IllegalStateException("No sessionId");
    }
}
