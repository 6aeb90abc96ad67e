/*
 * Dagger factory for the GlobalScope-qualified CoroutineScope; each get returns kotlinx
 * GlobalScope, which has no Job, so work launched through it is never cancelled by a parent.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideGlobalScopeFactory implements Factory<CoroutineScope> {
    @Override // provider.LazyProvider
    public CoroutineScope get() {
        return provideGlobalScope();
    }

    public static CoroutineModule_ProvideGlobalScopeFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CoroutineScope provideGlobalScope() {
        CoroutineScope scope = CoroutineModule.INSTANCE.provideGlobalScope();
        // A null from the module throws NullPointerException here rather than reaching consumers.
        Preconditions.checkNotNullFromProvides(scope);
        return scope;
    }

    /**
     * Single factory instance, created lazily and thread-safely on first create.
     */
    public abstract static class SingletonHolder {
        private static final CoroutineModule_ProvideGlobalScopeFactory instance = new CoroutineModule_ProvideGlobalScopeFactory();

        public static CoroutineModule_ProvideGlobalScopeFactory getInstance() {
            return instance;
        }
    }
}
