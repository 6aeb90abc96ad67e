/*
 * Assembles the CommonHeadersInterceptor for Dagger from four dependencies: the core
 * configuration, the app info manager, the retry policy and the locale info. Each get() call reads
 * every provider once, casts the values and passes them to the static provide method. That method
 * delegates to NetworkModule.INSTANCE and fails through Preconditions.checkNotNull if the module
 * returns null. Nothing is cached here, so every get() returns whatever NetworkModule builds for
 * that call.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.CommonHeadersInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppInfoInterceptorFactory implements Factory {
    private final Provider appInfoProvider;
    private final Provider configProvider;
    private final Provider localeInfoProvider;
    private final Provider retryPolicyProvider;

    /**
     * Parameter order differs from the field declaration order: callers pass the config, app info,
     * retry policy and locale info providers in that order, matching the constructor.
     */
    public static AppInfoInterceptorFactory create(Provider configProvider, Provider appInfoProvider, Provider retryPolicyProvider, Provider localeInfoProvider) {
        return new AppInfoInterceptorFactory(configProvider, appInfoProvider, retryPolicyProvider, localeInfoProvider);
    }

    public AppInfoInterceptorFactory(Provider configProvider, Provider appInfoProvider, Provider retryPolicyProvider, Provider localeInfoProvider) {
        this.configProvider = configProvider;
        this.appInfoProvider = appInfoProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.localeInfoProvider = localeInfoProvider;
    }

    public static CommonHeadersInterceptor provideCommonHeadersInterceptor(CmtCoreConfiguration cmtCoreConfiguration, AppInfoManager appInfoManager, RetryPolicy retryPolicy, LocaleInfo localeInfo) {
        CommonHeadersInterceptor interceptor = NetworkModule.INSTANCE.provideCommonHeadersInterceptor(cmtCoreConfiguration, appInfoManager, retryPolicy, localeInfo);
        Preconditions.checkNotNull(interceptor);
        return interceptor;
    }

    @Override
    public CommonHeadersInterceptor get() {
        return provideCommonHeadersInterceptor((CmtCoreConfiguration) this.configProvider.get(), (AppInfoManager) this.appInfoProvider.get(), (RetryPolicy) this.retryPolicyProvider.get(), (LocaleInfo) this.localeInfoProvider.get());
    }
}
