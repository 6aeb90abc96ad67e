package com.talvario.mobilesdk.core.internal;

/**
 * The version string sent in the X-Cmt-Version header.
 */
public interface RetryPolicy {
    String getUserAgent();
}
