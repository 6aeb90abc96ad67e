/*
 * Adapts the core CmtLogger interface onto the static CLog methods, translating Android log
 * priority constants into CLog levels.
 */
package com.talvario.sdk.internal.logger;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.api.logging.CmtLogger;
import com.talvario.sdk.CLog;

public final class CLogProxy implements CmtLogger {

    @Override
    public boolean isLoggable(int logLevel, String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Every level and tag counts as loggable, so the only filtering happens in the switch in
        // log.
        return true;
    }

    @Override
    public void log(int logLevel, String tag, String msg, Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Only ERROR and ASSERT pass the throwable on; INFO, DEBUG and WARN log the message alone
        // and drop any tr given.
        switch (logLevel) {
            case android.util.Log.INFO: {
                CLog.i(tag, msg);
                break;
            }
            case android.util.Log.DEBUG: {
                CLog.d(tag, msg);
                break;
            }
            case android.util.Log.WARN: {
                CLog.w(tag, msg);
                break;
            }
            case android.util.Log.ERROR: {
                CLog.e(tag, msg, tr);
                break;
            }
            // ASSERT has no CLog level of its own and is written as an error.
            case android.util.Log.ASSERT: {
                CLog.e(tag, msg, tr);
                break;
            }
            // VERBOSE and any other priority value produce no output.
            default: {
                break;
            }
        }
    }

}
