/*
 * Its only entry point, runIn, receives the coroutine scope the monitor works in.
 */
package com.talvario.sdk.internal.phoneonly;

import kotlinx.coroutines.CoroutineScope;

public interface WiFiConnectionMonitor {
    void runIn(CoroutineScope coroutineScope);
}
