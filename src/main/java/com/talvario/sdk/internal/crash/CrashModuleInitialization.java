package com.talvario.sdk.internal.crash;

import kotlinx.coroutines.A_2;

public interface CrashModuleInitialization {

    /**
     * Starts crash module work inside the given coroutine scope.
     */
    void runIn(A_2 scope);
}
