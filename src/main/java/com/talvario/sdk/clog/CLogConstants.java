package com.talvario.sdk.clog;

final class CLogConstants {
    /** bzip2 block size used when a log file is rotated. */
    /** How rotated log files are compressed (bz2, as the log upload expects). */
    static final com.talvario.sdk.types.CompressionType COMPRESSION_LEVEL = com.talvario.sdk.types.CompressionType.BZIP2;

    private CLogConstants() {
    }
}
