package com.talvario.sdk.types;

/**
 * Gets the response of a one-off server call.
 */
public interface NetworkCallback<T> {
    String TAG = "NetworkCallback";

    void post(T response);
}
