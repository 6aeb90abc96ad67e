/*
 * Declares one method, runIn, which takes the coroutine scope the notifier runs in.
 */
package com.talvario.sdk.internal.impact;

import kotlinx.coroutines.CoroutineScope;

public interface CrashModuleNotifier {
    public void runIn(CoroutineScope scope);
}
