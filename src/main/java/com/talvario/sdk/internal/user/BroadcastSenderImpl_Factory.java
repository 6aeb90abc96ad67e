/*
 * Dagger factory that builds a BroadcastSenderImpl, taking the Context from an injected provider;
 * create and newInstance let callers build the factory or a sender directly.
 */
package com.talvario.sdk.internal.user;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class BroadcastSenderImpl_Factory implements Factory<BroadcastSenderImpl> {
    private final Provider<Context> contextProvider;

    public BroadcastSenderImpl_Factory(Provider<Context> lazyProvider) {
        this.contextProvider = lazyProvider;
    }

    public static BroadcastSenderImpl_Factory create(Provider<Context> lazyProvider) {
        return new BroadcastSenderImpl_Factory(lazyProvider);
    }

    public static BroadcastSenderImpl newInstance(Context context) {
        return new BroadcastSenderImpl(context);
    }

    @Override
    public BroadcastSenderImpl get() {
        // The Context is fetched at call time, not when the factory is built, and each call
        // constructs a new sender.
        return newInstance(this.contextProvider.get());
    }
}
