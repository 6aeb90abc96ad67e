/*
 * Dagger factory for the crash library's RoadsideServiceManager, read from CmtCrash through
 * CrashModule's Companion; it needs no inputs, so one shared factory instance serves all requests
 * and each get repeats the static lookup.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;

public final class CrashModule_Companion_ProvideRoadsideServicesManagerFactory implements Factory<RoadsideServiceManager> {
    @Override // provider.LazyProvider
    public RoadsideServiceManager get() {
        return provideRoadsideServicesManager();
    }

    public static CrashModule_Companion_ProvideRoadsideServicesManagerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static RoadsideServiceManager provideRoadsideServicesManager() {
        RoadsideServiceManager manager = CrashModule.instance.provideRoadsideServicesManager();
        // Throws NullPointerException if the library returns null, so a null roadside manager is
        // never injected.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    /**
     * Holder idiom: the one factory is built lazily on first create, with thread safety from JVM
     * class initialization.
     */
    public abstract static class SingletonHolder {
        private static final CrashModule_Companion_ProvideRoadsideServicesManagerFactory instance = new CrashModule_Companion_ProvideRoadsideServicesManagerFactory();

        public static CrashModule_Companion_ProvideRoadsideServicesManagerFactory getInstance() {
            return instance;
        }
    }
}
