package com.talvario.sdk.types;

/**
 * Base of every backend response: the HTTP code, whether the call succeeded, the raw body and,
 * for a failed call, the parsed error.
 */
public class AppServerResponse {
    public transient int httpCode = 0;
    public transient boolean isSuccess = false;
    public transient String rawBody;
    public transient AppServerResponseException errorResult;
    private transient boolean cached;

    /** True when the body came from the HTTP cache rather than the network. */
    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    @Override
    public String toString() {
        return "AppServerResponse [httpCode=" + httpCode + ", isSuccess=" + isSuccess + ", errorResult=" + errorResult + "]";
    }
}
