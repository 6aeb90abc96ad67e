/*
 * Unlike the decorator factories beside it, no logging wrapper and no non-null check are applied:
 * each get() simply constructs a fresh UserAgentProvider, so any reuse must come from how the
 * component scopes it.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.internal.util.UserAgentProvider;

/**
 * Builds the UserAgentProvider from configuration, the SDK version name, package info and SDK versions.
 */
public final class CoreUtilProvider implements dagger.internal.Factory {
    private final javax.inject.Provider configurationProvider;
    private final javax.inject.Provider sdkVersionsProvider;
    private final javax.inject.Provider appVersionNameSourceProvider;
    private final javax.inject.Provider sdkVersionNameProvider;

    @Override
    public final UserAgentProvider get() {
        // Arguments follow provideCoreUtil's order, not the field order: the version name comes
        // second and SdkVersions last, and the version name provider must yield a String.
        return provideCoreUtil((CmtCoreConfiguration) configurationProvider.get(), (String) sdkVersionNameProvider.get(), (AppVersionNameSource) appVersionNameSourceProvider.get(), (SdkVersions) sdkVersionsProvider.get());
    }

    /**
     * create and the constructor take the version name provider second; because every parameter is
     * a raw Provider, swapping two of them compiles and only fails at the casts in get().
     */
    public static CoreUtilProvider create(javax.inject.Provider configurationProvider, javax.inject.Provider sdkVersionNameProvider, javax.inject.Provider appVersionNameSourceProvider, javax.inject.Provider sdkVersionsProvider) {
        return new CoreUtilProvider(configurationProvider, sdkVersionNameProvider, appVersionNameSourceProvider, sdkVersionsProvider);
    }

    public static UserAgentProvider provideCoreUtil(CmtCoreConfiguration cmtCoreConfiguration, String sdkVersionName, AppVersionNameSource appVersionNameSource, SdkVersions sdkVersions) {
        return new UserAgentProvider(cmtCoreConfiguration, sdkVersionName, appVersionNameSource, sdkVersions);
    }

    public CoreUtilProvider(javax.inject.Provider configurationProvider, javax.inject.Provider sdkVersionNameProvider, javax.inject.Provider appVersionNameSourceProvider, javax.inject.Provider sdkVersionsProvider) {
        this.configurationProvider = configurationProvider;
        this.sdkVersionNameProvider = sdkVersionNameProvider;
        this.appVersionNameSourceProvider = appVersionNameSourceProvider;
        this.sdkVersionsProvider = sdkVersionsProvider;
    }
}
