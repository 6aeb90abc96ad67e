package com.talvario.sdk.types;

import android.content.ComponentName;

/**
 * Settings that the host application supplies to the SDK. The abstract methods must be
 * implemented, and the others have defaults that can be overridden.
 */
public abstract class ServiceConfiguration {
    /** tell SDK to log raw http communications */
    public static final boolean LOG_RAW_HTTP = false;

    /** the endpoint that your backend exposes that implements our server API */
    public String getEndpoint() {
        return "https://mobile.api-backend.example";
    }

    /** your api key */
    public abstract String getCmtApiKey();

    /** set this to non-null if you have implemented your own trip recorder service */
    public abstract ComponentName getTripRecordingService();

    /** does this application connect to release servers */
    public boolean isReleaseMode() { return true; }

    /** if non-null, then we will call you in this component when we need to send you an anomaly */
    public abstract ComponentName getAnomalyReceiver();

    /** return the crash assist enabled flag */
    public boolean isCrashAssistEnabled() {
        return false;
    }

    @Override
    public String toString() {
        // Only the endpoint and the release flag are printed here, so the API key never reaches
        // logs through this method.
        return "ServiceConfiguration  endpoint=" + getEndpoint() + " isRelease=" + isReleaseMode();
    }
}
