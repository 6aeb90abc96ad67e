/*
 * Logout data-reset contract with one operation, runIn, which receives the CoroutineScope to run
 * in.
 */
package com.talvario.sdk.internal.datareset;

import kotlinx.coroutines.CoroutineScope;

public interface LogoutDataReset {
    void runIn(CoroutineScope scope);
}
