/*
 * Contract for starting work inside a coroutine scope that the caller supplies and owns.
 */
package com.talvario.sdk.internal.user;

import kotlinx.coroutines.CoroutineScope;

public interface OneCmtAuthStateChangeNotifier {

    void runIn(CoroutineScope coroutineScope);
}
