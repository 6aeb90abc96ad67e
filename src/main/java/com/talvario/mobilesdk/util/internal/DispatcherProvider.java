/*
 * Supplies the main, default and unconfined coroutine dispatchers, one method for each.
 */
package com.talvario.mobilesdk.util.internal;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
   public CoroutineDispatcher mainDispatcher();

   public CoroutineDispatcher defaultDispatcher();

   public CoroutineDispatcher unconfinedDispatcher();
}
