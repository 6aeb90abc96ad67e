/*
 * Dagger factory for the settings triggers; with no dependencies, one shared factory serves every
 * request and each get returns a new CrashSettingsTriggersImpl.
 */
package com.talvario.sdk.internal.crash.settings;

import dagger.internal.Factory;

public final class CrashSettingsTriggersImpl_Factory implements Factory<CrashSettingsTriggersImpl> {
    @Override // provider.LazyProvider
    public CrashSettingsTriggersImpl get() {
        return newInstance();
    }

    public static CrashSettingsTriggersImpl_Factory create() {
        return SingletonHolder.getInstance();
    }

    public static CrashSettingsTriggersImpl newInstance() {
        return new CrashSettingsTriggersImpl();
    }

    /**
     * Holder-class idiom: the single factory is created lazily on first create, and JVM class
     * initialization keeps that thread-safe.
     */
    public abstract static class SingletonHolder {
        private static final CrashSettingsTriggersImpl_Factory instance = new CrashSettingsTriggersImpl_Factory();

        public static CrashSettingsTriggersImpl_Factory getInstance() {
            return instance;
        }
    }
}
