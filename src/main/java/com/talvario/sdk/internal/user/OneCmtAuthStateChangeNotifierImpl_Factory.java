/*
 * Dagger factory for OneCmtAuthStateChangeNotifierImpl that holds providers for an
 * AuthenticationManager and a BroadcastSender. On each get it resolves both and passes them to the
 * constructor in that order. The static create and newInstance helpers let code build the factory
 * or a notifier directly, without a provider graph.
 */
package com.talvario.sdk.internal.user;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import javax.inject.Provider;

public final class OneCmtAuthStateChangeNotifierImpl_Factory implements Factory<OneCmtAuthStateChangeNotifierImpl> {
    private final Provider<AuthenticationManager> managerProvider;
    private final Provider<BroadcastSender> senderProvider;

    public OneCmtAuthStateChangeNotifierImpl_Factory(Provider<AuthenticationManager> lazyProvider, Provider<BroadcastSender> lazyProvider2) {
        this.managerProvider = lazyProvider;
        this.senderProvider = lazyProvider2;
    }

    public static OneCmtAuthStateChangeNotifierImpl_Factory create(Provider<AuthenticationManager> lazyProvider, Provider<BroadcastSender> lazyProvider2) {
        return new OneCmtAuthStateChangeNotifierImpl_Factory(lazyProvider, lazyProvider2);
    }

    public static OneCmtAuthStateChangeNotifierImpl newInstance(AuthenticationManager authenticationManager, BroadcastSender broadcastSender) {
        return new OneCmtAuthStateChangeNotifierImpl(authenticationManager, broadcastSender);
    }

    @Override
    public OneCmtAuthStateChangeNotifierImpl get() {
        // Both providers are resolved on every call, and newInstance always constructs a new
        // notifier, so no instance is cached here.
        return newInstance(this.managerProvider.get(), this.senderProvider.get());
    }
}
