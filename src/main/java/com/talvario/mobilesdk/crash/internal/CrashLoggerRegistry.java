/*
 * A Logger that can also take more loggers and drop them all.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

public interface CrashLoggerRegistry extends Logger {
    void addLogger(Logger logger);

    void clear();
}
