/*
 * Creates a new TaggedApiLogger on each call; the tag must be non-null, and equal tags still get
 * separate instances.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.internal.apilog.TaggedApiLogger;

public final class ApiLoggerFactory {
    public final ApiLogger createLogger(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return new TaggedApiLogger(tag);
    }
}
