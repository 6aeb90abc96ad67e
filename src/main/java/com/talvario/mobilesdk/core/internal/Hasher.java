package com.talvario.mobilesdk.core.internal;

/**
 * Hashes a string into its hex digest.
 */
public interface Hasher {
    String hash(String input);
}
