package com.talvario.drivewell.app;

import Q3.c_2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

/**
 * Activity base: injection runs once the context is available, and the component manager is
 * created on first use.
 */
abstract class Hilt_TabActivity extends AppModelActivity implements T3.b_2 {
  private final Object componentManagerLock = new Object();
  private volatile R3.b_2 componentManager;

  private boolean injected = false;

  public Hilt_TabActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new c.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking on a volatile field; createComponentManager runs at most once per
   * instance.
   */
  public final R3.b_2 componentManager_2() {
      Object obj;
      if (this.componentManager == null) {
          obj = this.componentManagerLock;
          synchronized (obj) {
              if (this.componentManager == null) {
                  this.componentManager = createComponentManager();
              }
          }
      }
      return this.componentManager;
  }

  public T3.b_2 componentManager() {
      return this.componentManager_2();
  }

  public R3.b_2 createComponentManager() {
      return new R3.b_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    c_2 factoryFactory =
            ((Q3.a_2) com.bumptech.glide.c_2.z(
                    Q3.a_2.class, this)).getHiltInternalFactoryFactory();
    // These calls act as null checks and throw before a null factory is used.
    factoryFactory.getClass();
    defaultFactory.getClass();
    P3.f_2 componentBuilder = factoryFactory.b;
    Set viewModelKeys = factoryFactory.a;
    // Wraps the default factory so that view models named in the key set get built from the
    // component.
    return new Q3.g_2(viewModelKeys, defaultFactory, componentBuilder);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  /**
   * The flag is set first, so repeat calls do nothing.
   */
  public void inject() {
    if (!injected) {
        injected = true;
        ((TabActivity_GeneratedInjector) generatedComponent()).injectTabActivity((TabActivity) this);
    }
  }
}
