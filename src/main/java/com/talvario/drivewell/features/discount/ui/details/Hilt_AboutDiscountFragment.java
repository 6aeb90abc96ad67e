/*
 * Base for AboutDiscountFragment that connects it to Hilt's fragment component. On attach it wraps
 * the host context once, then injects the fragment's fields once. The fields componentContext,
 * componentManager and injected carry that one-time state across both onAttach overloads. Layout
 * inflaters and the default ViewModel factory are also routed through the component.
 */
package com.talvario.drivewell.features.discount.ui.details;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.talvario.drivewell.app.DwFragment;

public abstract class Hilt_AboutDiscountFragment extends DwFragment implements GeneratedComponentManager {
  /**
   * Wrapper around the host context; non-null means initialization has already run, and it is kept
   * from then on.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), since both onAttach overloads call it and the injector must run at most once.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is built; when true, getContext returns the
   * wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both steps are one-time, so repeating them from the Activity overload has no further effect.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The null check makes the wrapping happen once; later calls return immediately.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects a second attach to a different activity: if a wrapper exists, its activity must be
    // the one passed here, otherwise checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports null here instead of the wrapper it built
    // earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this fragment come through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so if injection throws it is not retried.
      injected = true;
      ((AboutDiscountFragment_GeneratedInjector)generatedComponent()).injectAboutDiscountFragment((AboutDiscountFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutinflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated for this fragment can reach its
    // component.
    return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
