/*
 * Connects TabFragment to dependency injection. A fragment component manager is built lazily on
 * demand. The fragment's context and layout inflater are wrapped with component-aware wrappers,
 * and injection happens once when the fragment attaches. The wrapper depends on the platform
 * context, so it is created during attach and kept afterward.
 */
package com.talvario.drivewell.app;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

abstract class Hilt_TabFragment extends DwFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile plus the lock lets componentManager create one shared manager even under concurrent
   * first calls.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_TabFragment() {
    super();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
          synchronized (this.componentManagerLock) {
              if (this.componentManager == null) {
                  // The inner null check stops a thread that blocked on the lock from overwriting
                  // the manager another thread already set.
                  this.componentManager = createComponentManager();
              }
          }
      }
      return this.componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
      return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created only on the first call and never cleared; the fix flag is read from the same
      // platform context at that time.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the platform context is gone, this returns null unless the fix flag is disabled, in
    // which case the wrapper from the first attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with IllegalStateException when a wrapper exists for a different activity, because
    // componentContext would still reference the first one.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around the original, so views it inflates can look up
    // the fragment's component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public void inject() {
    // Each onAttach overload reaches here; the flag makes every call after the first a no-op.
    if (!injected) {
        injected = true;
        ((TabFragment_GeneratedInjector) generatedComponent()).injectTabFragment((TabFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    // The Hilt factory wraps the default one, so view models with injected constructors are built
    // through the component and the rest fall back.
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }
}
