package com.talvario.drivewell.app;

import E3.q9;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;

/**
 * Fragment base that lazily creates its component manager and hands out a wrapped context so that
 * injection resolves through it.
 */
abstract class Hilt_MoreFragment extends DwFragment implements T3.b_2 {
  private volatile R3.k_2 componentManager;

  private final Object componentManagerLock = new Object();
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_MoreFragment() {
    super();
  }

  public T3.b_2 componentManager() {
    return componentManager_2();
  }

  /**
   * Double-checked locking; the volatile field makes a fully built manager visible to other
   * threads.
   */
  public final R3.k_2 componentManager_2() {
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

  public R3.k_2 createComponentManager() {
      return new R3.k_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  /**
   * Builds the wrapper only once, for the first attached context, and records whether the
   * null-context check is turned off.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new R3.m_2(super.getContext(), this);
      disableGetContextFix = X1.a_2.L(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless that check is turned off; otherwise it returns the
    // wrapper.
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
    // Fails if the fragment is attached again to a different activity than the one its wrapper was
    // built for.
    c_2.n(
        wrapper == null || R3.k_2.b(wrapper)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so that views inflated here see this fragment's
    // component.
    return localInflater.cloneInContext(new R3.m_2(localInflater, this));
  }

  public void inject() {
    if (!injected) {
        injected = true;
        ((MoreFragment_GeneratedInjector) generatedComponent()).injectMoreFragment((MoreFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return q9.d0(this, factory);
  }
}
