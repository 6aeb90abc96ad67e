package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.CommonHeadersInterceptor;

import factory.ComponentFactory;

import provider.LazyProvider;

import app.sensor.CloseableUtils;

public final class AppInfoInterceptorFactory implements ComponentFactory {
    private final LazyProvider appInfoProvider;
    private final LazyProvider configProvider;
    private final LazyProvider localeInfoProvider;
    private final LazyProvider retryPolicyProvider;

    public static AppInfoInterceptorFactory create(LazyProvider configProvider, LazyProvider appInfoProvider, LazyProvider retryPolicyProvider, LazyProvider localeInfoProvider) {
        return new AppInfoInterceptorFactory(configProvider, appInfoProvider, retryPolicyProvider, localeInfoProvider);
    }

    public AppInfoInterceptorFactory(LazyProvider configProvider, LazyProvider appInfoProvider, LazyProvider retryPolicyProvider, LazyProvider localeInfoProvider) {
        this.configProvider = configProvider;
        this.appInfoProvider = appInfoProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.localeInfoProvider = localeInfoProvider;
    }

    public static CommonHeadersInterceptor provideCommonHeadersInterceptor(CmtCoreConfiguration cmtCoreConfiguration, AppInfoManager appInfoManager, RetryPolicy retryPolicy, LocaleInfo localeInfo) {
        CommonHeadersInterceptor interceptor = NetworkModule.INSTANCE.provideCommonHeadersInterceptor(cmtCoreConfiguration, appInfoManager, retryPolicy, localeInfo);
        // A null from the module fails here.
        CloseableUtils.checkNotNull(interceptor);
        return interceptor;
    }

    @Override
    public CommonHeadersInterceptor get() {
        // Providers map by position to configuration, app info, retry policy and locale info; a
        // wrong order fails at the casts.
        return provideCommonHeadersInterceptor((CmtCoreConfiguration) this.configProvider.get(), (AppInfoManager) this.appInfoProvider.get(), (RetryPolicy) this.retryPolicyProvider.get(), (LocaleInfo) this.localeInfoProvider.get());
    }
}
