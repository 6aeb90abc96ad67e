package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.CommonHeadersInterceptor;
import com.talvario.mobilesdk.util.internal.TrafficStatsSocketFactory;

import factory.ComponentFactory;

import okhttp3.OkHttpClient;

import provider.LazyProvider;

import app.sensor.CloseableUtils;

public final class HttpClientFactory implements ComponentFactory {
    private final LazyProvider configProvider;
    private final LazyProvider interceptorProvider;
    private final LazyProvider utilProvider;

    public static HttpClientFactory create(LazyProvider configProvider, LazyProvider interceptorProvider, LazyProvider utilProvider) {
        return new HttpClientFactory(configProvider, interceptorProvider, utilProvider);
    }

    public HttpClientFactory(LazyProvider configProvider, LazyProvider interceptorProvider, LazyProvider utilProvider) {
        this.configProvider = configProvider;
        this.interceptorProvider = interceptorProvider;
        this.utilProvider = utilProvider;
    }

    /**
     * The base client is built from the configuration, the common headers interceptor and the
     * socket factory.
     */
    public static OkHttpClient provideBaseHttpClient(CmtCoreConfiguration cmtCoreConfiguration, CommonHeadersInterceptor commonHeadersInterceptor, TrafficStatsSocketFactory trafficStatsSocketFactory) {
        OkHttpClient client = NetworkModule.INSTANCE.provideBaseHttpClient(cmtCoreConfiguration, commonHeadersInterceptor, trafficStatsSocketFactory);
        // A null client from the module fails here.
        CloseableUtils.checkNotNull(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Providers map by position to configuration, headers interceptor and socket factory; a
        // wrong order fails at the casts.
        return provideBaseHttpClient((CmtCoreConfiguration) this.configProvider.get(), (CommonHeadersInterceptor) this.interceptorProvider.get(), (TrafficStatsSocketFactory) this.utilProvider.get());
    }
}
