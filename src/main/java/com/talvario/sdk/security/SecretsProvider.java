package com.talvario.sdk.security;

import io.reactivex.Observer;
/**
 * Provides secrets required to interact with the backend.
 */
public interface SecretsProvider {

    /**
     * The numeric user-id associated with the current user.
     */
    public long getUserID();

    /**
     * The session-id associated with the current user.
     */
    public String getSessionId();

    /**
     * The secret associated with the current user.
     */
    public String getUserSecret();

    /**
     * Registers the given subscriber.
     *
     * @param subscriber the subscriber to register
     */
    public void subscribe(Observer subscriber);
}
