package com.talvario.sdk.types;

/**
 * Compression of an uploaded file.
 */
public enum CompressionType {
    NONE, GZIP, BZIP2, UNKNOWN
}
