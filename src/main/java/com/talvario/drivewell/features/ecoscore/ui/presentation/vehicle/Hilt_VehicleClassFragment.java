/*
 * Base fragment that connects VehicleClassFragment to Hilt dependency injection. A
 * FragmentComponentManager is created lazily and supplies the generated component. On attach, the
 * fragment's context is wrapped once and the component injects members into the fragment; from
 * then on getContext and the layout inflater hand out the wrapped context. Both onAttach overloads
 * run the same wrap-then-inject sequence, and a flag limits injection to a single pass.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.talvario.drivewell.app.DwFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_VehicleClassFragment extends DwFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile together with componentManagerLock supports the double-checked creation in
     * componentManager(), so concurrent callers see a single instance.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject(), because both onAttach overloads can run for one attachment and members must
     * be injected only once.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around the component context wrapper so views inflated by this
        // fragment receive the Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting; the cast requires this object to be a
            // VehicleClassFragment.
            this.injected = true;
            ((VehicleClassFragment_GeneratedInjector) generatedComponent()).injectVehicleClassFragment((VehicleClassFragment) this);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context yet, null is returned unless the get-context fix is disabled, in
        // which case control falls through to the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameContext = false;
        // The check passes when no wrapper exists yet or the wrapper resolves to this same
        // activity; attaching to a different activity fails the state check.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
