package com.talvario.sdk.types;

/**
 * Whether the link to a vehicle tag must be, may be or is never encrypted.
 */
public enum TagEncryptionMode {
    NONE, OPTIONAL, REQUIRED
}
