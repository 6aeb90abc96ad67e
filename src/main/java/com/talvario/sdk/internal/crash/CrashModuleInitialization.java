/*
 * Contract for crash-module setup work run within a caller-supplied coroutine scope.
 */
package com.talvario.sdk.internal.crash;

import kotlinx.coroutines.CoroutineScope;

public interface CrashModuleInitialization {

    void runIn(CoroutineScope scope);
}
