/*
 * Injects DwApp's dependencies from a context-available listener registered in the constructor, by
 * casting the generated component to DwApp's injector.
 */
package com.talvario.drivewell.app;

import android.content.Context;

abstract class Hilt_DwApp extends TabActivity {
  private boolean injected = false;

  public Hilt_DwApp() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag makes repeat calls no-ops, so injection runs at most once per instance.
    if (!injected) {
        injected = true;
        ((DwApp_GeneratedInjector) generatedComponent()).injectDwApp((DwApp) this);
    }
  }
}
