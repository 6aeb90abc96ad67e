package com.talvario.sdk.types;

/**
 * An unexpected state inside the SDK.
 */
public class CmtRuntimeException extends RuntimeException {
    public CmtRuntimeException(String message) {
        super(message);
    }

    public CmtRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
