/*
 * Holds whether one configuration fetch succeeded and the HTTP code it got. A 200 reply whose body
 * fails to parse carries success false with code 200.
 */
package com.talvario.sdk;

/**
 * Outcome of one configuration fetch.
 */
public class ConfigFetchResult {
    public final boolean success;
    public final int httpCode;

    public ConfigFetchResult(boolean success, int httpCode) {
        this.success = success;
        this.httpCode = httpCode;
    }

    @Override
    public String toString() {
        return "ConfigFetchResult{success=" + success + ", httpCode=" + httpCode + "}";
    }
}
