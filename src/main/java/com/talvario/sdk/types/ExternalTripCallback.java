package com.talvario.sdk.types;

/**
 * Told whether a manual (external) trip start or stop went through.
 */
public interface ExternalTripCallback {
    void onSuccess();

    void onError(String error);
}
