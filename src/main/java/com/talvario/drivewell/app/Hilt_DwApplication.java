package com.talvario.drivewell.app;

import k0.c_2;

/**
 * The application-level component is built lazily by the component manager, bound to this
 * application context.
 */
abstract class Hilt_DwApplication extends c_2 implements T3.b_2 {
  private boolean injected = false;

  private final R3.h_2 componentManager = new R3.h_2(new R3.i_2() {
    @Override
    public Object get() {
        return DaggerDwApplication_HiltComponents_SingletonC.builder()
        .applicationContextModule(
                new S3.a_2(Hilt_DwApplication.this)).build();
    }
  });

  public T3.b_2 componentManager() {
    return componentManager_2();
  }

  public final R3.h_2 componentManager_2() {
    return componentManager;
  }

  public Hilt_DwApplication() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection has to come before super.onCreate so that injected fields are ready for the code
    // it runs.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
        injected = true;
        ((DwApplication_GeneratedInjector) generatedComponent()).injectDwApplication((DwApplication) this);
    }
  }
}
