package com.talvario.sdk.internal.config;

import kotlinx.coroutines.A_2;

public interface ConfigurationChangeListener {

  /**
   * Starts this listener's work inside the given coroutine scope.
   */
  void runIn(A_2 scope);
}
