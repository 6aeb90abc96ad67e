/*
 * Crash-module retry settings that pass fixed values to the shared RetryConfig base class.
 */
package com.talvario.mobilesdk.crash.internal;

public final class RetryConfig extends com.talvario.mobilesdk.util.internal.RetryConfig {
    /**
     * The first value is 5000 ms and the last two are Long.MAX_VALUE.
     */
    public RetryConfig() {
        // all four settings at their defaults
        super(java.util.concurrent.TimeUnit.SECONDS.toMillis(5), com.talvario.mobilesdk.util.internal.RetryConfigurationKtKt.defaultBackoffFactor, Long.MAX_VALUE, Long.MAX_VALUE);
    }
}
