/*
 * Dagger factory for Dispatchers with no inputs; one shared factory instance serves every caller,
 * and each get returns a new DispatchersImpl from CoroutineModule.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.sdk.util.Dispatchers;

public final class CoroutineModule_ProvideDispatchersFactory implements Factory<Dispatchers> {
    @Override // provider.LazyProvider
    public Dispatchers get() {
        return provideDispatchers();
    }

    public static CoroutineModule_ProvideDispatchersFactory create() {
        return SingletonHolder.getInstance();
    }

    public static Dispatchers provideDispatchers() {
        Dispatchers dispatchers = CoroutineModule.INSTANCE.provideDispatchers();
        // Guards the module result; a null return throws here instead of being injected.
        Preconditions.checkNotNullFromProvides(dispatchers);
        return dispatchers;
    }

    /**
     * Holder idiom gives lazy, thread-safe creation of the one factory instance.
     */
    public abstract static class SingletonHolder {
        private static final CoroutineModule_ProvideDispatchersFactory instance = new CoroutineModule_ProvideDispatchersFactory();

        public static CoroutineModule_ProvideDispatchersFactory getInstance() {
            return instance;
        }
    }
}
