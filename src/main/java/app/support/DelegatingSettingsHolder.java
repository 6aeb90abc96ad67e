/*
 * Answers settings queries by forwarding them to whatever delegate the atomic reference current
 * holds, which starts as null. The constructor keeps the provider and registers a callback with it
 * through whenAvailable. While no delegate is set, getSettingsFor returns the shared DEFAULT
 * adapter and both enabled checks return false.
 */
package app.support;

import callbacks.DeferredCallback;

import components.DeferredProvider;

import inject.DeferredValue;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingSettingsHolder implements FieldFocusListener {
    public static final MultiModeAdapter DEFAULT = new MultiModeAdapter();
    public final AtomicReference current = new AtomicReference(null);
    public final DeferredValue provider;


    public DelegatingSettingsHolder(DeferredValue provider){
        this.provider = provider;
        ((DeferredProvider)provider).whenAvailable(new DeferredCallback(18,this));
    }

    public final MultiModeAdapter getSettingsFor(String str){
        // The delegate must be a DelegatingSettingsHolder because it is cast to one, so any other
        // FieldFocusListener in current throws ClassCastException here.
        FieldFocusListener delegate = (FieldFocusListener) this.current.get();
        return delegate == null ? DEFAULT : ((DelegatingSettingsHolder)delegate).getSettingsFor(str);
    }

    public final boolean isEnabled(){
        FieldFocusListener delegate = (FieldFocusListener) this.current.get();
        return delegate != null && ((DelegatingSettingsHolder)delegate).isEnabled();
    }

    public final boolean isEnabledFor(String str){
        FieldFocusListener delegate = (FieldFocusListener) this.current.get();
        return delegate != null && ((DelegatingSettingsHolder)delegate).isEnabledFor(str);
    }
}
