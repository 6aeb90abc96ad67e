package com.talvario.mobilesdk.core.internal;

import java.security.MessageDigest;

/**
 * Source of the message digest used to hash values for logs and device ids.
 */
public interface Crypto {
    MessageDigest getDigest();
}
