/*
 * Base fragment that connects FamilyJoinByCodeFragment to its dependency-injection component. On
 * attach it wraps the host context, then injects the fragment once through the component of a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out that
 * wrapped context, and the view model factory is routed through Hilt.
 */
package com.talvario.drivewell.features.familysharing.ui.join;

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

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.internal.Preconditions;
import com.talvario.drivewell.app.DwFragment;

public abstract class Hilt_FamilyJoinByCodeFragment extends DwFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked locking in lazyComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Captured together with the wrapper; when true, getContext keeps returning the wrapper even
     * after the fragment's own context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject() from injecting fields a second time when onAttach runs again.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameContext = true;
        // Reattaching to a different activity fails checkState below; the same activity, or no
        // wrapper yet, passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Built only once, so later attaches reuse this wrapper, which is why
            // onAttach(Activity) insists on the same activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, so this returns null rather than the stale
        // wrapper unless the fix flag is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        // The cast below requires this object to be a FamilyJoinByCodeFragment and the component
        // to implement its injector interface.
        if (!this.injected) {
            this.injected = true;
            ((FamilyJoinByCodeFragment_GeneratedInjector) generatedComponent()).injectFamilyJoinByCodeFragment((FamilyJoinByCodeFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper context so views inflated by this fragment can reach
        // its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to DefaultViewModelFactories so view models bound through the
        // keyed modules get their injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
