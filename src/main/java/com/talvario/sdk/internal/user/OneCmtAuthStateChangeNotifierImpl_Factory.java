package com.talvario.sdk.internal.user;

import factory.ComponentFactory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import provider.LazyProvider;

/**
 * Factory for OneCmtAuthStateChangeNotifierImpl; each get() makes a new instance.
 */
public final class OneCmtAuthStateChangeNotifierImpl_Factory implements ComponentFactory<OneCmtAuthStateChangeNotifierImpl> {
    private final LazyProvider<AuthenticationManager> managerProvider;
    private final LazyProvider<BroadcastSender> senderProvider;

    public OneCmtAuthStateChangeNotifierImpl_Factory(LazyProvider<AuthenticationManager> lazyProvider, LazyProvider<BroadcastSender> lazyProvider2) {
        this.managerProvider = lazyProvider;
        this.senderProvider = lazyProvider2;
    }

    public static OneCmtAuthStateChangeNotifierImpl_Factory create(LazyProvider<AuthenticationManager> lazyProvider, LazyProvider<BroadcastSender> lazyProvider2) {
        return new OneCmtAuthStateChangeNotifierImpl_Factory(lazyProvider, lazyProvider2);
    }

    /**
     * Static entry point so callers holding concrete dependencies can skip the providers.
     */
    public static OneCmtAuthStateChangeNotifierImpl newInstance(AuthenticationManager authenticationManager, BroadcastSender broadcastSender) {
        return new OneCmtAuthStateChangeNotifierImpl(authenticationManager, broadcastSender);
    }

    @Override
    public OneCmtAuthStateChangeNotifierImpl get() {
        // Both dependencies are fetched from their providers per call, manager first, then sender,
        // matching the constructor order.
        return newInstance(this.managerProvider.get(), this.senderProvider.get());
    }
}
