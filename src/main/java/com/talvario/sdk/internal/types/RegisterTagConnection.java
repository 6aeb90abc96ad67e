package com.talvario.sdk.internal.types;

/**
 * A tag connection the backend has registered: what was sent and what it answered.
 */
public class RegisterTagConnection {
    public final TagConnectionRequest request;
    public final TagConnectionResponse response;

    public RegisterTagConnection(TagConnectionRequest request, TagConnectionResponse response) {
        this.request = request;
        this.response = response;
    }
}
