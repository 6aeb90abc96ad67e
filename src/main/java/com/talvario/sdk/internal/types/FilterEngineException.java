package com.talvario.sdk.internal.types;

/**
 * A call into the filter engine failed; wraps the engine's own error.
 */
public class FilterEngineException extends RuntimeException {
    public FilterEngineException(Throwable cause) {
        super(cause);
    }

    public FilterEngineException(String message) {
        super(message);
    }
}
