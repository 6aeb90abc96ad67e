package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.core.internal.apilog.TaggedApiLogger;

/**
 * Each call makes a new TaggedApiLogger; loggers are not cached per tag.
 */
public final class ApiLoggerFactory {
    public final ApiLogger createLogger(String tag) {
        q9.M(tag, "tag");
        return new TaggedApiLogger(tag);
    }
}
