/*
 * Declares one suspending refresh operation for crash settings that completes with Unit.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CrashSettingsRefresher {
    /**
     * Refreshes the crash settings.
     */
    Object refresh(Continuation<? super Unit> continuation);
}
