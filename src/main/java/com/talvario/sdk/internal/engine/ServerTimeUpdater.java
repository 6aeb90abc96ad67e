/*
 * Declares one method, runIn, which takes the coroutine scope the work runs in.
 */
package com.talvario.sdk.internal.engine;

import kotlinx.coroutines.CoroutineScope;

public interface ServerTimeUpdater {
    public void runIn(CoroutineScope scope);

}
