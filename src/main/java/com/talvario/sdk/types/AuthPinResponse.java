package com.talvario.sdk.types;

/**
 * Answer to a successful login: the user's id, the new session id and the user's profile.
 */
public class AuthPinResponse<T extends CoreProfile> extends AppServerResponse {
    public String userID;
    public String sessionId;
    public boolean isNewUser;
    public T profile;

    public AuthPinResponse() {
    }

    public AuthPinResponse(String userID, String sessionId, boolean isNewUser, T profile) {
        this.userID = userID;
        this.sessionId = sessionId;
        this.isNewUser = isNewUser;
        this.profile = profile;
    }
}
