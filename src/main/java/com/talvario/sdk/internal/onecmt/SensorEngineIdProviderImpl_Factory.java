package com.talvario.sdk.internal.onecmt;

import app.component.ComponentFactory;
import app.provider.LazyProvider;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

/**
 * Injection factory for SensorEngineIdProviderImpl, built from the authentication and app-info
 * managers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorEngineIdProviderImpl_Factory implements ComponentFactory {

    private final LazyProvider authenticationManagerProvider;
    private final LazyProvider appInfoManagerProvider;

    public SensorEngineIdProviderImpl_Factory(LazyProvider authenticationManagerProvider, LazyProvider appInfoManagerProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.appInfoManagerProvider = appInfoManagerProvider;
    }

    // Resolves both providers on each call and returns a new id provider; the casts are unchecked.
    @Override
    public SensorEngineIdProviderImpl get() {
        return newInstance(
            (AuthenticationManager) authenticationManagerProvider.get(),
            (AppInfoManager) appInfoManagerProvider.get()
        );
    }

    public static SensorEngineIdProviderImpl_Factory create(LazyProvider authenticationManagerProvider, LazyProvider appInfoManagerProvider) {
        return new SensorEngineIdProviderImpl_Factory(authenticationManagerProvider, appInfoManagerProvider);
    }

    // Lets wiring code build the id provider directly without going through the providers.
    public static SensorEngineIdProviderImpl newInstance(AuthenticationManager authenticationManager, AppInfoManager appInfoManager) {
        return new SensorEngineIdProviderImpl(authenticationManager, appInfoManager);
    }

}
