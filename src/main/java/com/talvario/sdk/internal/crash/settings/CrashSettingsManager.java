/*
 * SDK-side crash settings contract whose only operation, runIn, takes the CoroutineScope to work
 * in.
 */
package com.talvario.sdk.internal.crash.settings;

import kotlinx.coroutines.CoroutineScope;

public interface CrashSettingsManager {
    void runIn(CoroutineScope scope);
}
