/*
 * Deprecated request holding one auth code, set once in the constructor and printed by toString;
 * the field is package-private.
 */
package com.talvario.sdk.types;

@Deprecated
public class RefreshSessionRequest {
    final String authCode;

    public RefreshSessionRequest(String authCode) {
        this.authCode = authCode;
    }

    @Override
    public String toString() {
        return "RefreshSessionRequest{" +
                "authCode=" + authCode +
                '}';
    }
}
