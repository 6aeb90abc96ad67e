/*
 * Supplies RetryConfig with fixed values. The last one is 128 seconds in milliseconds, 128000.
 */
package com.talvario.sdk.internal.impact;

import com.talvario.mobilesdk.util.internal.RetryConfig;

import java.util.concurrent.TimeUnit;

public final class ImpactReporterRetryConfiguration extends RetryConfig {
    public ImpactReporterRetryConfiguration() {
        super(0L, 0.0, 20L, TimeUnit.SECONDS.toMillis(128L));
    }
}
