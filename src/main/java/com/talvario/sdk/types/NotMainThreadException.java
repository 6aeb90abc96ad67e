package com.talvario.sdk.types;

/**
 * A manager call that must run on the main thread was made from another thread.
 */
public class NotMainThreadException extends IllegalStateException {
    public NotMainThreadException() {
        super("Must be called on the main thread");
    }
}
