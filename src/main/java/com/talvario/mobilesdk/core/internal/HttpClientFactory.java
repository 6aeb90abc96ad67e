/*
 * Supplies the base OkHttpClient for Dagger. get() draws the core configuration, a
 * CommonHeadersInterceptor and a TrafficStatsSocketFactory from its three providers.
 * provideBaseHttpClient passes them to NetworkModule.INSTANCE and throws through
 * Preconditions.checkNotNull if the module returns null. The interceptor type it consumes is the
 * one AppInfoInterceptorFactory builds.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.CommonHeadersInterceptor;
import com.talvario.mobilesdk.util.internal.TrafficStatsSocketFactory;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory {
    private final Provider configProvider;
    private final Provider interceptorProvider;
    /**
     * Supplies the TrafficStatsSocketFactory; get() casts the provider's value to that type.
     */
    private final Provider utilProvider;

    public static HttpClientFactory create(Provider configProvider, Provider interceptorProvider, Provider utilProvider) {
        return new HttpClientFactory(configProvider, interceptorProvider, utilProvider);
    }

    public HttpClientFactory(Provider configProvider, Provider interceptorProvider, Provider utilProvider) {
        this.configProvider = configProvider;
        this.interceptorProvider = interceptorProvider;
        this.utilProvider = utilProvider;
    }

    public static OkHttpClient provideBaseHttpClient(CmtCoreConfiguration cmtCoreConfiguration, CommonHeadersInterceptor commonHeadersInterceptor, TrafficStatsSocketFactory trafficStatsSocketFactory) {
        OkHttpClient client = NetworkModule.INSTANCE.provideBaseHttpClient(cmtCoreConfiguration, commonHeadersInterceptor, trafficStatsSocketFactory);
        Preconditions.checkNotNull(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        return provideBaseHttpClient((CmtCoreConfiguration) this.configProvider.get(), (CommonHeadersInterceptor) this.interceptorProvider.get(), (TrafficStatsSocketFactory) this.utilProvider.get());
    }
}
