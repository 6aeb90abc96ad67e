/*
 * A FilenameFilter whose rule depends on an integer type chosen at construction.
 */
package com.talvario.sdk.clog;

import java.nio.charset.StandardCharsets;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class LogFileFilter implements FilenameFilter {
    public final int type;

    public LogFileFilter(int type) {
        this.type = type;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File dir, String fileName) {
        // Types 0 to 2 defer to the matchers in CLogUploader; types 3 to 5 test name prefixes.
        switch (this.type) {
            case 0:
                return CLogUploader.acceptPendingLog(dir, fileName);
            case 1:
                return CLogUploader.acceptCompressedLog(dir, fileName);
            case 2:
                return CLogUploader.acceptUploadableLog(dir, fileName);
            case 3:
                return fileName.startsWith("aqs.");
            case 4:
                return fileName.startsWith(".ae");
            case 5: {
                Charset charset = StandardCharsets.UTF_8;
                return fileName.startsWith("event");
            }
            // Any other type accepts names starting with "event" except those ending in "_".
            default: {
                Charset charset = StandardCharsets.UTF_8;
                return fileName.startsWith("event") && !fileName.endsWith("_");
            }
        }
    }
}
