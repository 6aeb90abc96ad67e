package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import factory.ComponentFactory;

import provider.LazyProvider;

public final class AuthInfoFactory implements ComponentFactory {
    private final LazyProvider appInfoProvider;
    private final LazyProvider authProvider;

    public static AuthInfoFactory create(LazyProvider authProvider, LazyProvider appInfoProvider) {
        return new AuthInfoFactory(authProvider, appInfoProvider);
    }

    public AuthInfoFactory(LazyProvider authProvider, LazyProvider appInfoProvider) {
        this.authProvider = authProvider;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * A new adapter is built on every call.
     */
    public static CmtIdProviderAdapter provideCmtIdProviderAdapter(AuthenticationManager authenticationManager, AppInfoManager appInfoManager) {
        return new CmtIdProviderAdapter(authenticationManager, appInfoManager);
    }

    @Override
    public CmtIdProviderAdapter get() {
        // authProvider gives the authentication manager and appInfoProvider the app info manager.
        return provideCmtIdProviderAdapter((AuthenticationManager) this.authProvider.get(), (AppInfoManager) this.appInfoProvider.get());
    }
}
