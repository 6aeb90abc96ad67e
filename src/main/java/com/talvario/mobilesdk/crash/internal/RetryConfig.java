package com.talvario.mobilesdk.crash.internal;

/**
 * All four retry settings are left at the parent's defaults. Mask 15 sets bits 0 to 3, so each
 * zero argument is ignored.
 */
public final class RetryConfig extends com.talvario.mobilesdk.util.internal.RetryConfig {
    public RetryConfig() {
        // mask 15 leaves all four settings at their defaults
        super(0L, 0.0d, 0L, 0L, 15, null);
    }
}
