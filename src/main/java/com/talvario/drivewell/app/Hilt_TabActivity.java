/*
 * Connects TabActivity to dependency injection. A constructor-registered listener injects once the
 * context exists, through a lazily created activity component manager, and the view-model factory
 * is wrapped so view models can be injected.
 */
package com.talvario.drivewell.app;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

abstract class Hilt_TabActivity extends AppModelActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private final Object componentManagerLock = new Object();
  /**
   * Volatile with the lock gives double-checked lazy creation of a single manager per activity.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private boolean injected = false;

  public Hilt_TabActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the activity gains its context, which is the earliest point the
    // component can be built.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
          synchronized (this.componentManagerLock) {
              if (this.componentManager == null) {
                  // Re-checked under the lock so a waiting thread does not replace a manager
                  // created while it waited.
                  this.componentManager = createComponentManager();
              }
          }
      }
      return this.componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the platform's default factory for view models that are not injected.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Guards against a second listener or direct call injecting twice.
    if (!injected) {
        injected = true;
        ((TabActivity_GeneratedInjector) generatedComponent()).injectTabActivity((TabActivity) this);
    }
  }
}
