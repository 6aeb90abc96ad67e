package com.talvario.sdk.types;

/**
 * Answer to a registration: the new user's id, session id and profile as the backend stored it.
 */
public class RegisterResponse<T extends CoreProfile> extends AppServerResponse {
    public String userID;
    public String sessionId;
    public T profile;
}
