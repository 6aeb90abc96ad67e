/*
 * Builds a CmtIdProviderAdapter for Dagger from an AuthenticationManager and an AppInfoManager.
 * get() draws one value from each provider and constructs a new adapter on every call, with no
 * null check in this class.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInfoFactory implements Factory {
    private final Provider appInfoProvider;
    private final Provider authProvider;

    /**
     * Argument order is the authentication provider first and the app info provider second,
     * matching the constructor.
     */
    public static AuthInfoFactory create(Provider authProvider, Provider appInfoProvider) {
        return new AuthInfoFactory(authProvider, appInfoProvider);
    }

    public AuthInfoFactory(Provider authProvider, Provider appInfoProvider) {
        this.authProvider = authProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static CmtIdProviderAdapter provideCmtIdProviderAdapter(AuthenticationManager authenticationManager, AppInfoManager appInfoManager) {
        return new CmtIdProviderAdapter(authenticationManager, appInfoManager);
    }

    @Override
    public CmtIdProviderAdapter get() {
        return provideCmtIdProviderAdapter((AuthenticationManager) this.authProvider.get(), (AppInfoManager) this.appInfoProvider.get());
    }
}
