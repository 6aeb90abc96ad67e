package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.internal.util.UserAgentProvider;

/**
 * Builds the UserAgentProvider from configuration, a tag string, package info and SDK versions.
 */
public final class CoreUtilProvider implements U3.c_2 {
    private final i4.a_2 configurationProvider;
    private final i4.a_2 loggerProvider;
    private final i4.a_2 piiRedacterProvider;
    private final i4.a_2 tagProvider;

    @Override
    public final UserAgentProvider get() {
        // piiRedacterProvider actually supplies PackageInfo2 and loggerProvider supplies
        // SdkVersions; the casts, not the field names, decide the types.
        return provideCoreUtil((CmtCoreConfiguration) configurationProvider.get(), (String) tagProvider.get(), (PackageInfo2) piiRedacterProvider.get(), (SdkVersions) loggerProvider.get());
    }

    public static CoreUtilProvider create(i4.a_2 configurationProvider, i4.a_2 tagProvider, i4.a_2 piiRedacterProvider, i4.a_2 loggerProvider) {
        return new CoreUtilProvider(configurationProvider, tagProvider, piiRedacterProvider, loggerProvider);
    }

    public static UserAgentProvider provideCoreUtil(CmtCoreConfiguration cmtCoreConfiguration, String str, PackageInfo2 packageInfo2, SdkVersions sdkVersions) {
        return new UserAgentProvider(cmtCoreConfiguration, str, packageInfo2, sdkVersions);
    }

    public CoreUtilProvider(i4.a_2 configurationProvider, i4.a_2 tagProvider, i4.a_2 piiRedacterProvider, i4.a_2 loggerProvider) {
        this.configurationProvider = configurationProvider;
        this.tagProvider = tagProvider;
        this.piiRedacterProvider = piiRedacterProvider;
        this.loggerProvider = loggerProvider;
    }
}
