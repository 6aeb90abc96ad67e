package com.talvario.sdk.internal.user;

import factory.ComponentFactory;

import android.content.Context;

import provider.LazyProvider;

/**
 * Builds a new BroadcastSenderImpl on every get(); nothing is cached here.
 */
public final class BroadcastSenderImpl_Factory implements ComponentFactory<BroadcastSenderImpl> {
    private final LazyProvider<Context> contextProvider;

    public BroadcastSenderImpl_Factory(LazyProvider<Context> lazyProvider) {
        this.contextProvider = lazyProvider;
    }

    public static BroadcastSenderImpl_Factory create(LazyProvider<Context> lazyProvider) {
        return new BroadcastSenderImpl_Factory(lazyProvider);
    }

    public static BroadcastSenderImpl newInstance(Context context) {
        return new BroadcastSenderImpl(context);
    }

    @Override
    public BroadcastSenderImpl get() {
        // The Context is resolved at get() time, not when the factory is built.
        return newInstance(this.contextProvider.get());
    }
}
