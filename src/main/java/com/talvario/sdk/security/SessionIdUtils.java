package com.talvario.sdk.security;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState;

public abstract class SessionIdUtils {
    /**
     * Reads the session id from the extra fields of a logged-in state and fails rather than
     * returning null.
     */
    /** The session id of a logged-in state, or null when it has none. */
    public static final String getSessionId(AuthenticationState.LoggedIn loggedIn) {
        Object obj = loggedIn.getExtraFields().get("sessionId");
        return obj instanceof String ? (String) obj : null;
    }

    public static final String requireSessionId(AuthenticationState.LoggedIn loggedIn) {
        Intrinsics.checkNotNullParameter(loggedIn, "<this>");
        Object obj = loggedIn.getExtraFields().get("sessionId");
        String str = null;
        // A non-string value under the key is treated the same as a missing one.
        if (obj instanceof String) {
            str = (String) obj;
        }
        if (str != null) {
            return str;
        }
        // Reached when the key is absent, mapped to null or not a string.
        throw new IllegalStateException("No sessionId".toString());
    }
}
