/*
 * Dagger factory for DefaultCoreEnv: get pulls a Context from the injected provider and wraps it
 * in a new environment.
 */
package com.talvario.sdk;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultCoreEnv_Factory implements Factory<DefaultCoreEnv> {
    private final Provider<Context> contextProvider;

    public DefaultCoreEnv_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DefaultCoreEnv get() {
        return newInstance(contextProvider.get());
    }

    public static DefaultCoreEnv_Factory create(Provider<Context> contextProvider) {
        return new DefaultCoreEnv_Factory(contextProvider);
    }

    public static DefaultCoreEnv newInstance(Context context) {
        return new DefaultCoreEnv(context);
    }
}
