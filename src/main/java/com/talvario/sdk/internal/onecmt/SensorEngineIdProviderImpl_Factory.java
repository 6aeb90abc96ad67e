/*
 * Dagger factory for SensorEngineIdProviderImpl, drawing on an AuthenticationManager provider and
 * an AppInfoManager provider. Each get() asks both providers for values and passes them to
 * newInstance, which constructs a new SensorEngineIdProviderImpl.
 */
package com.talvario.sdk.internal.onecmt;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

/**
 * Suppressions cover the raw Provider fields; the casts in get() throw ClassCastException if a
 * provider yields another type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineIdProviderImpl_Factory implements Factory {

    private final Provider authenticationManagerProvider;
    private final Provider appInfoManagerProvider;

    public SensorEngineIdProviderImpl_Factory(Provider authenticationManagerProvider, Provider appInfoManagerProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.appInfoManagerProvider = appInfoManagerProvider;
    }

    @Override
    public SensorEngineIdProviderImpl get() {
        // Arguments follow the constructor order: authentication manager first, app info manager
        // second.
        return newInstance(
            (AuthenticationManager) authenticationManagerProvider.get(),
            (AppInfoManager) appInfoManagerProvider.get()
        );
    }

    public static SensorEngineIdProviderImpl_Factory create(Provider authenticationManagerProvider, Provider appInfoManagerProvider) {
        return new SensorEngineIdProviderImpl_Factory(authenticationManagerProvider, appInfoManagerProvider);
    }

    // Builds the product directly, bypassing the providers.
    public static SensorEngineIdProviderImpl newInstance(AuthenticationManager authenticationManager, AppInfoManager appInfoManager) {
        return new SensorEngineIdProviderImpl(authenticationManager, appInfoManager);
    }

}
