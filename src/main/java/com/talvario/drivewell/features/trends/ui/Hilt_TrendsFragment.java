package com.talvario.drivewell.features.trends.ui;

import E3.q9;

import R3.FragmentComponentManager;
import R3.FragmentContextWrapper;

import T3.GeneratedComponentManager;

import X1.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.talvario.drivewell.app.DwFragment;

public abstract class Hilt_TrendsFragment extends DwFragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Double-checked locking on the volatile field yields exactly one component manager even when
     * threads race.
     */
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

    /**
     * Only the first call creates the wrapper and reads the flag, so both stay fixed for this
     * attachment.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = a_2.L(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without the flag, a detached fragment reports a null context rather than a wrapper
        // around nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q9.d0(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guards against double injection when both onAttach overloads run.
     */
    public void inject() {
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
        // The cloned inflater carries a fragment-bound context wrapper for views inflated in this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects reattachment to a different activity, since the cached wrapper would still point
        // at the old one.
        c_2.n(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
