package com.talvario.sdk.types;

/**
 * Told the outcome of a queued server task: every response, and separately a response that logged
 * the user out (HTTP 400 NOT_AUTHORIZED).
 */
public interface QueuedNetworkCallback<T extends AppServerResponse> {
    void post(T response);

    void deauthorized(T response);
}
