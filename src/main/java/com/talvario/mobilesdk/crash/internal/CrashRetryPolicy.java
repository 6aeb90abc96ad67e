/*
 * RetryConfig preset built from a first value of 5000 ms, the shared default backoff factor,
 * RetryConstants.INITIAL_BACKOFF_SECONDS as given (20), and MAX_BACKOFF_SECONDS converted to
 * 128000 ms.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.util.internal.RetryConfig;

import java.util.concurrent.TimeUnit;

public final class CrashRetryPolicy extends RetryConfig {

    public CrashRetryPolicy() {
        super(
            TimeUnit.SECONDS.toMillis(5),
            com.talvario.mobilesdk.util.internal.RetryConfigurationKtKt.defaultBackoffFactor,
            RetryConstants.INITIAL_BACKOFF_SECONDS,
            TimeUnit.SECONDS.toMillis(RetryConstants.MAX_BACKOFF_SECONDS)
        );
    }
}
