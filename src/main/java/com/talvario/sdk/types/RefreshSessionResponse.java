package com.talvario.sdk.types;

/**
 * Answer to a session refresh: the new session id.
 */
public class RefreshSessionResponse extends AppServerResponse {
    public final String sessionId;

    public RefreshSessionResponse(String sessionId) {
        this.sessionId = sessionId;
    }
}
