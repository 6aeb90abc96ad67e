/*
 * Declares runIn, which receives the coroutine scope the implementation runs in.
 */
package com.talvario.sdk.internal.onecmt;

import kotlinx.coroutines.CoroutineScope;

public interface SensorEngineEnabler {

    void runIn(CoroutineScope scope);

}
