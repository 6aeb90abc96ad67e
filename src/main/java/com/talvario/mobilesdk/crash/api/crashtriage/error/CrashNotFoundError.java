package com.talvario.mobilesdk.crash.api.crashtriage.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exception thrown when no crash exists with the provided id.
 *
 */
public final class CrashNotFoundError extends Exception {
    /**
     * The id is placed in the message before the null check runs, because super must come first; a
     * null id therefore appears as "null".
     */
    public CrashNotFoundError(String crashId) {
        super("Crash not found with the provided id " + crashId + ".");
        Intrinsics.checkNotNullParameter(crashId, "crashId");
    }
}
