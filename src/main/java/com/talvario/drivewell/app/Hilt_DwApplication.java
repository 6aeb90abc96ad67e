/*
 * Owns the application-wide dependency component through a component manager and injects the
 * application in onCreate. Injection runs before the rest of the platform's onCreate chain.
 */
package com.talvario.drivewell.app;

import android.app.Application;

abstract class Hilt_DwApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
  private boolean injected = false;

  /**
   * The supplier builds the singleton component with this application as its context module; the
   * manager invokes it when the component is first requested.
   */
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
        return DaggerDwApplication_HiltComponents_SingletonC.builder()
        .applicationContextModule(
                new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_DwApplication.this)).build();
    }
  });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public Hilt_DwApplication() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting before calling up means subclass code that follows its own super.onCreate call
    // already sees injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // The flag keeps a second onCreate-path call from injecting again.
    if (!injected) {
        injected = true;
        ((DwApplication_GeneratedInjector) generatedComponent()).injectDwApplication((DwApplication) this);
    }
  }
}
