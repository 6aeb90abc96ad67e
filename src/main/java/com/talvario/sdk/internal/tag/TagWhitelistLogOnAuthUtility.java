/*
 * Contract for a utility that starts its work within a caller-supplied coroutine scope.
 */
package com.talvario.sdk.internal.tag;

import kotlinx.coroutines.CoroutineScope;

public interface TagWhitelistLogOnAuthUtility {

    void runIn(final CoroutineScope scope);
}
