/*
 * Hilt base for the streaks fragment. It lazily creates one component manager per fragment, wraps
 * the host context in a Hilt context wrapper, and injects StreaksFragment's dependencies once when
 * the fragment attaches. On attach it sets up the wrapped context first and injects second.
 * getContext, the layout inflater and the default ViewModel factory all route through the Hilt
 * component, so views and view models receive its bindings.
 */
package com.talvario.drivewell.features.streaks.ui.details;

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

public abstract class Hilt_StreaksFragment extends DwFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in fragmentComponentManager sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Double-checked locking: only the first caller creates the manager, under the lock, and later
     * calls return it without locking.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = createComponentManager();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching is allowed only to the same activity. A retained fragment moved to a new
        // activity fails here, because its wrapped context would still point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built once and later attaches reuse it, which is why the activity
            // check above matters.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // Returns null while the fragment is detached. When the fix flag is disabled, it goes on
        // and returns the existing wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        // The flag ensures that both onAttach overloads and any repeat attaches inject only once.
        if (!this.injected) {
            this.injected = true;
            ((StreaksFragment_GeneratedInjector) generatedComponent()).injectStreaksFragment((StreaksFragment) this);
        }
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
