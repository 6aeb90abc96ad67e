package com.talvario.sdk.internal.types;

/**
 * A session key the backend issued for a vehicle tag, with its hash (both base64).
 */
public class TagSessionKey {
    public final String key_b64;
    public final String hash_b64;

    public TagSessionKey(String key_b64, String hash_b64) {
        this.key_b64 = key_b64;
        this.hash_b64 = hash_b64;
    }
}
