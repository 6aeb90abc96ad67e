package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.internal.util.UserAgentProvider;

/**
 * Builds the UserAgentProvider from configuration, a tag string, package info and SDK versions.
 */
public final class CoreUtilProvider implements dagger.internal.Factory {
    private final javax.inject.Provider configurationProvider;
    private final javax.inject.Provider loggerProvider;
    private final javax.inject.Provider piiRedacterProvider;
    private final javax.inject.Provider tagProvider;

    @Override
    public final UserAgentProvider get() {
        // piiRedacterProvider actually supplies AppVersionNameSource and loggerProvider supplies
        // SdkVersions; the casts, not the field names, decide the types.
        return provideCoreUtil((CmtCoreConfiguration) configurationProvider.get(), (String) tagProvider.get(), (AppVersionNameSource) piiRedacterProvider.get(), (SdkVersions) loggerProvider.get());
    }

    public static CoreUtilProvider create(javax.inject.Provider configurationProvider, javax.inject.Provider tagProvider, javax.inject.Provider piiRedacterProvider, javax.inject.Provider loggerProvider) {
        return new CoreUtilProvider(configurationProvider, tagProvider, piiRedacterProvider, loggerProvider);
    }

    public static UserAgentProvider provideCoreUtil(CmtCoreConfiguration cmtCoreConfiguration, String str, AppVersionNameSource packageInfo2, SdkVersions sdkVersions) {
        return new UserAgentProvider(cmtCoreConfiguration, str, packageInfo2, sdkVersions);
    }

    public CoreUtilProvider(javax.inject.Provider configurationProvider, javax.inject.Provider tagProvider, javax.inject.Provider piiRedacterProvider, javax.inject.Provider loggerProvider) {
        this.configurationProvider = configurationProvider;
        this.tagProvider = tagProvider;
        this.piiRedacterProvider = piiRedacterProvider;
        this.loggerProvider = loggerProvider;
    }
}
