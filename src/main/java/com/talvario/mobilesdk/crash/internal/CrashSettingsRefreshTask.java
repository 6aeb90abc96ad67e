package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Refreshes the crash settings from the server; run daily by DailyRefreshWorker.
 */
public interface CrashSettingsRefreshTask {
    Object refreshSettings(Continuation<? super Unit> continuation);
}
