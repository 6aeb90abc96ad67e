package com.talvario.sdk.types;

/**
 * Gets the result of an asynchronous load.
 */
public interface Callback<T> {
    void post(T result);
}
