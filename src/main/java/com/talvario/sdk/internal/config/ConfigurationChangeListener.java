/*
 * Contract for a component started within a caller-supplied coroutine scope.
 */
package com.talvario.sdk.internal.config;

import kotlinx.coroutines.CoroutineScope;

public interface ConfigurationChangeListener {

  void runIn(CoroutineScope scope);
}
