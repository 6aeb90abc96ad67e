/*
 * An IOException that carries the HTTP status code of a failed request. The code sits in a public,
 * mutable field, and no message is set.
 */
package com.talvario.sdk.types;

import java.io.IOException;

/** @suppress SdkInternal */
public class NetworkException extends IOException {
    public int httpCode;

    public NetworkException(int httpCode) {
        this.httpCode = httpCode;
    }

    @Override
    public String toString() {
        return "NetworkException{" +
                "httpCode=" + httpCode +
                '}';
    }
}
