/*
 * Connects TermsAndConditionsViewFragment to Hilt. It lazily builds one FragmentComponentManager,
 * wraps the fragment's context and layout inflater so lookups reach that component, and injects
 * fields once on attach. Each attach callback first creates the context wrapper and then calls
 * inject, which gets the component through getComponentManager and passes it the concrete
 * subclass. The wrapper, the context flag and the injected flag are set on first attach and never
 * reset, so a later attach to another activity is rejected.
 */
package com.talvario.drivewell.features.termsAndCondition.ui;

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

public abstract class Hilt_TermsAndConditionsViewFragment extends DwFragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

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
        // Runs only once. Later calls keep the first wrapper and the flag that was read with it.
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
        // After detach the base context is null, and this returns null like a plain fragment. If
        // the flag disabled that behaviour, the cached wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both attach overloads call this. The flag turns every call after the first into a no-op,
        // so injection happens once per instance.
        if (!this.injected) {
            this.injected = true;
            ((TermsAndConditionsViewFragment_GeneratedInjector) generatedComponent()).injectTermsAndConditionsViewFragment((TermsAndConditionsViewFragment) this);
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
        // The inflater is cloned over a context wrapper so that views inflated for this fragment
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise the
        // check fails with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
