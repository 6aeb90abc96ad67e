package com.talvario.sdk.types;

/**
 * Answer to a pre-registration check: the profile the backend already holds for the user, if any.
 */
public class PreregisterResponse<T extends CoreProfile> extends AppServerResponse {
    public T profile;
}
