/*
 * Dagger factory that builds a new Android12ForegroundServiceUnblocker on each get from an Android
 * context and a ForegroundLauncherTriggerReceiver, each resolved from its own provider.
 */
package com.talvario.sdk.internal.service;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.ForegroundLauncherTriggerReceiver;

import javax.inject.Provider;

public final class Android12ForegroundServiceUnblocker_Factory implements Factory {

    private final Provider contextProvider;

    private final Provider receiverProvider;

    /**
     * The receiver provider is stored under a shorter field name. The argument order, context then
     * receiver, is the same here as in create and newInstance.
     */
    public Android12ForegroundServiceUnblocker_Factory(final Provider contextProvider, final Provider foregroundLauncherTriggerReceiverProvider) {
        super();
        this.contextProvider = contextProvider;
        this.receiverProvider = foregroundLauncherTriggerReceiverProvider;
    }

    public static final Android12ForegroundServiceUnblocker_Factory create(final Provider contextProvider, final Provider foregroundLauncherTriggerReceiverProvider) {
        return new Android12ForegroundServiceUnblocker_Factory(contextProvider, foregroundLauncherTriggerReceiverProvider);
    }

    public static final Android12ForegroundServiceUnblocker newInstance(final Context context, final ForegroundLauncherTriggerReceiver receiver) {
        return new Android12ForegroundServiceUnblocker(context, receiver);
    }

    @Override
    public Android12ForegroundServiceUnblocker get() {
        final Object context = this.contextProvider.get();
        final Object receiver = this.receiverProvider.get();
        // Both raw provider results are cast before construction, so a wrongly bound provider
        // fails here with ClassCastException.
        return Android12ForegroundServiceUnblocker_Factory.newInstance(((Context)context), ((ForegroundLauncherTriggerReceiver)receiver));
    }
}
