package com.talvario.sdk;

import android.content.Context;

import provider.LazyProvider;

import factory.ComponentFactory;

/**
 * Factory that defers reading the context until get() is called; each get() builds a new
 * DefaultCoreEnv.
 */
public final class DefaultCoreEnv_Factory implements ComponentFactory<DefaultCoreEnv> {
    private final LazyProvider<Context> contextProvider;

    public DefaultCoreEnv_Factory(LazyProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DefaultCoreEnv get() {
        // The provider is read on every call, so each instance receives the context current at
        // that moment.
        return newInstance(contextProvider.get());
    }

    public static DefaultCoreEnv_Factory create(LazyProvider<Context> contextProvider) {
        return new DefaultCoreEnv_Factory(contextProvider);
    }

    public static DefaultCoreEnv newInstance(Context context) {
        return new DefaultCoreEnv(context);
    }
}
