/*
 * Contract for obtaining a CoroutineScope, with a nested factory interface for creating providers.
 */
package com.talvario.mobilesdk.util.internal;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeProvider {

  CoroutineScope getScope();

  interface ScopeProviderFactory {

    ScopeProvider create();
  }

  public final class ScopeDefaults {
    @TelematicsMarker
    public static void scopeAnnotations() {
    }
  }
}
