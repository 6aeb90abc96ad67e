package com.talvario.sdk.internal.impact;

import kotlinx.coroutines.A_2;

/**
 * Something that runs its crash module notifications inside a caller-supplied scope.
 */
public interface CrashModuleNotifier {
    public void runIn(A_2 scope);
}
