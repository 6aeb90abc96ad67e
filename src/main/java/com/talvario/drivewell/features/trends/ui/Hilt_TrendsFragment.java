/*
 * Attaches TrendsFragment to Hilt. A single FragmentComponentManager is created on demand, the
 * context and layout inflater are wrapped so they resolve against the fragment component, and
 * fields are injected a single time when the fragment attaches. Attach builds the wrapper before
 * injecting, because inject reaches the component through generatedComponent and casts this to
 * TrendsFragment. The per-instance wrapper and flags are never cleared, which is why reattaching
 * to a different activity fails.
 */
package com.talvario.drivewell.features.trends.ui;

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

public abstract class Hilt_TrendsFragment extends DwFragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    /**
     * Volatile is needed for the null check outside the lock in getComponentManager to see a
     * completed object.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        // The first caller fixes both the wrapper and the flag for the rest of this instance's
        // life.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has no base context and gets null back, unless the flag switched
        // this off and the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory and passes the superclass
        // factory as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against the two attach paths injecting twice. Only the first call reaches the
        // component.
        if (!this.injected) {
            this.injected = true;
            ((TrendsFragment_GeneratedInjector) generatedComponent()).injectTrendsFragment((TrendsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if an existing wrapper was built for a different activity than the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
