/*
 * Its single entry point, runIn, receives the coroutine scope the broadcaster works in.
 */
package com.talvario.sdk.internal.phoneonly;

import kotlinx.coroutines.CoroutineScope;

public interface WiFiLossBroadcaster {
    void runIn(CoroutineScope coroutineScope);
}
