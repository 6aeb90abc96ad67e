/*
 * A RetryConfig subtype built with the base class's no-argument defaults.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.util.internal.RetryConfig;

public final class DefaultRetryConfig extends RetryConfig {
    public DefaultRetryConfig() {
        super();
    }
}
