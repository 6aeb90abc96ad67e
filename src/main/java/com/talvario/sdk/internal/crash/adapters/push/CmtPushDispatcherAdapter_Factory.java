/*
 * Dagger factory for the push adapter; the adapter needs no dependencies, so one shared factory
 * serves all requests and each get builds a fresh adapter.
 */
package com.talvario.sdk.internal.crash.adapters.push;

import dagger.internal.Factory;

public final class CmtPushDispatcherAdapter_Factory implements Factory<CmtPushDispatcherAdapter> {
    @Override // provider.LazyProvider
    public CmtPushDispatcherAdapter get() {
        return newInstance();
    }

    public static CmtPushDispatcherAdapter_Factory create() {
        return SingletonHolder.getInstance();
    }

    public static CmtPushDispatcherAdapter newInstance() {
        return new CmtPushDispatcherAdapter();
    }

    /**
     * Holder-class idiom: the factory is created only when create first touches this class, and
     * JVM class initialization makes that creation thread-safe.
     */
    public abstract static class SingletonHolder {
        private static final CmtPushDispatcherAdapter_Factory instance = new CmtPushDispatcherAdapter_Factory();

        public static CmtPushDispatcherAdapter_Factory getInstance() {
            return instance;
        }
    }
}
