/*
 * Dependency-injection factory for CmtCrashFactoryImpl. It keeps nine raw providers. get resolves
 * every one of them, casts each result to the matching constructor parameter type and passes them
 * through newInstance, producing a fresh CmtCrashFactoryImpl on each call. create and the
 * constructor take the providers purely by position.
 */
package com.talvario.sdk.internal.crash;

import app.network.EventFlowSource;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.sdk.types.ServiceConfiguration;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/* Dependency component factory for CmtCrashFactoryImpl implementation. */
public final class CmtCrashFactoryImpl_Factory implements Factory {
    private final Provider cmtIdProvider;

    private final Provider cmtPushDispatcherProvider;

    private final Provider cmtApiLoggerFactoryProvider;

    private final Provider cmtNetworkErrorExtractorProvider;

    private final Provider cmtLoggerProvider;

    private final Provider sensorEngineImpactManagerProvider;

    private final Provider contextProvider;

    private final Provider okHttpClientProvider;

    private final Provider serviceConfigurationProvider;

    /**
     * Positional mapping: provider gives the SessionRepository, provider2 the PushMessageSource,
     * provider3 the LoggerFactory, provider4 the NetworkErrorMapper and provider5 the Logger.
     * provider6 gives the EventFlowSource, provider7 the Context, provider8 the OkHttpClient and
     * provider9 the ServiceConfiguration. Swapping two arguments still compiles but breaks at get.
     */
    public CmtCrashFactoryImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.cmtIdProvider = provider;
        this.cmtPushDispatcherProvider = provider2;
        this.cmtApiLoggerFactoryProvider = provider3;
        this.cmtNetworkErrorExtractorProvider = provider4;
        this.cmtLoggerProvider = provider5;
        this.sensorEngineImpactManagerProvider = provider6;
        this.contextProvider = provider7;
        this.okHttpClientProvider = provider8;
        this.serviceConfigurationProvider = provider9;
    }

    @Override
    public CmtCrashFactoryImpl get() {
        // Each provider is resolved once per get, in field order. A provider yielding the wrong
        // type throws ClassCastException here, while a null result passes the cast and is rejected
        // by the CmtCrashFactoryImpl constructor's null checks.
        return newInstance((SessionRepository) this.cmtIdProvider.get(), (PushMessageSource) this.cmtPushDispatcherProvider.get(), (LoggerFactory) this.cmtApiLoggerFactoryProvider.get(), (NetworkErrorMapper) this.cmtNetworkErrorExtractorProvider.get(), (Logger) this.cmtLoggerProvider.get(), (EventFlowSource) this.sensorEngineImpactManagerProvider.get(), (Context) this.contextProvider.get(), (OkHttpClient) this.okHttpClientProvider.get(), (ServiceConfiguration) this.serviceConfigurationProvider.get());
    }

    public static CmtCrashFactoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        return new CmtCrashFactoryImpl_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Lets callers that already hold the nine dependencies build the instance directly, bypassing
     * the providers.
     */
    public static CmtCrashFactoryImpl newInstance(SessionRepository sessionRepository, PushMessageSource pushMessageSource, LoggerFactory loggerFactory, NetworkErrorMapper networkErrorMapper, Logger logger, EventFlowSource eventFlowSource, Context context, OkHttpClient okHttpClient, ServiceConfiguration serviceConfiguration) {
        return new CmtCrashFactoryImpl(sessionRepository, pushMessageSource, loggerFactory, networkErrorMapper, logger, eventFlowSource, context, okHttpClient, serviceConfiguration);
    }
}
