/*
 * Backoff bounds, in seconds, that CrashRetryPolicy passes to RetryConfig.
 */
package com.talvario.mobilesdk.crash.internal;

public final class RetryConstants {
    public static final long INITIAL_BACKOFF_SECONDS = 20;
    public static final long MAX_BACKOFF_SECONDS = 128;
}
