package com.talvario.mobilesdk.core.internal.di.module

import com.bumptech.glide.c_2
import com.talvario.mobilesdk.core.api.CmtCoreConfiguration
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.internal.Auth
import com.talvario.mobilesdk.core.internal.Base
import com.talvario.mobilesdk.core.internal.LocaleInfo
import com.talvario.mobilesdk.core.internal.RetryPolicy
import com.talvario.mobilesdk.core.internal.Server
import com.talvario.mobilesdk.core.internal.ServerTimeInterceptor
import com.talvario.mobilesdk.core.internal.SessionEventBus
import com.talvario.mobilesdk.core.internal.SessionEventSink
import com.talvario.mobilesdk.core.internal.SessionFlowSource
import com.talvario.mobilesdk.core.internal.StringSuffixUtils
import com.talvario.mobilesdk.core.internal.network.common.interceptor.AuthHeadersInterceptor
import com.talvario.mobilesdk.core.internal.network.common.interceptor.CommonHeadersInterceptor
import com.talvario.mobilesdk.core.internal.network.common.interceptor.ServerErrorInterceptor
import com.talvario.mobilesdk.util.internal.TrafficStatsSocketFactory
import com.google.firebase.messaging.s_2
import converter.JsonConverterFactory
import converter.JsonStringSerializer
import dagger.Module
import dagger.Provides
import inject.LazyProvider
import json.JsonFormat
import java.util.concurrent.TimeUnit
import kotlin.collections.i_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object NetworkModule {

    @Provides
    fun provideJson(): JsonFormat = c_2.e {
        // Unknown JSON fields are ignored and loosely formed input is accepted, so server
        // responses with added fields still parse.
        ignoreUnknownKeys = true
        isLenient = true
    }
    @Provides
    fun provideAuthHeadersInterceptor(
        sessionManager: LazyProvider<*>
    ): AuthHeadersInterceptor {
        return AuthHeadersInterceptor(sessionManager)
    }

    /**
     * This client adds only server error handling on top of the base client, with no auth headers,
     * so Server calls go unauthenticated.
     */
    @Provides
    @Server
    fun provideServerErrorHttpClient(
        @Base baseHttpClient: OkHttpClient,
        serverErrorInterceptor: ServerErrorInterceptor
    ): OkHttpClient = baseHttpClient.newBuilder()
        .addInterceptor(serverErrorInterceptor)
        .build()

    /**
     * A host-supplied client is used as given, so the tagging socket factory applies only when
     * none is supplied. Timeouts, retry, no cache and common headers are always layered on.
     */
    @Provides
    @Base
    fun provideBaseHttpClient(
        configuration: CmtCoreConfiguration,
        commonHeadersInterceptor: CommonHeadersInterceptor,
        taggingSocketFactory: TrafficStatsSocketFactory
    ): OkHttpClient = (configuration.baseHttpClient ?: OkHttpClient.Builder()
        .socketFactory(taggingSocketFactory)
        .build())
        .newBuilder()
        .connectTimeout(NETWORK_TIMEOUT_S, TimeUnit.SECONDS)
        .writeTimeout(NETWORK_TIMEOUT_S, TimeUnit.SECONDS)
        .readTimeout(NETWORK_TIMEOUT_S, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .cache(null)
        .addInterceptor(commonHeadersInterceptor)
        .build()

    /**
     * Interceptors run in the order they are added, so auth headers are present before the error
     * and server time interceptors see the request.
     */
    @Provides
    @Auth
    fun provideAuthenticatedHttpClient(
        @Base baseHttpClient: OkHttpClient,
        authHeadersInterceptor: AuthHeadersInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
        serverTimeInterceptor: ServerTimeInterceptor
    ): OkHttpClient = baseHttpClient.newBuilder()
        .addInterceptor(authHeadersInterceptor)
        .addInterceptor(serverErrorInterceptor)
        .addInterceptor(serverTimeInterceptor)
        .build()

    @Provides
    @Server
    fun provideRetrofit(
        configuration: CmtCoreConfiguration,
        @Server client: OkHttpClient,
        json: JsonFormat
    ): Retrofit {
        val baseUrl = StringSuffixUtils.appendIfMissing(configuration.serverUrl, '/')
        val converterFactory = JsonConverterFactory(i_2.d("application/json"), JsonStringSerializer(json))
        val builder = s_2()
        // HTTP client used for calls
        builder.c = client
        // base URL
        builder.a(baseUrl)
        // converter factories
        (builder.e as MutableList<Any?>).add(converterFactory)
        return builder.b()
    }

    /**
     * The unqualified OkHttpClient is the authenticated one, so anyone injecting it without a
     * qualifier gets auth headers.
     */
    @Provides
    fun provideClient(@Auth client: OkHttpClient): OkHttpClient = client

    /**
     * This reuses the Server Retrofit settings but swaps in the authenticated client, so its calls
     * carry auth headers.
     */
    @Provides
    @Auth
    fun provideFcmRetrofit(
        @Auth client: OkHttpClient,
        @Server retrofit: Retrofit
    ): Retrofit {
        // copy of the given Retrofit with the authenticated client
        val builder = s_2(retrofit)
        builder.c = client
        return builder.b()
    }

    /**
     * Both source and sink resolve to SessionEventBus, so events sent through the sink reach flow
     * subscribers only if the same instance is scoped.
     */
    @Provides
    fun bindSessionFlowSource(impl: SessionEventBus): SessionFlowSource = impl

    @Provides
    fun bindSessionEventSink(impl: SessionEventBus): SessionEventSink = impl

    @Provides
    fun provideCommonHeadersInterceptor(
        configuration: CmtCoreConfiguration,
        appInfoManager: AppInfoManager,
        customVersion: RetryPolicy,
        localeInfo: LocaleInfo
    ): CommonHeadersInterceptor =
        CommonHeadersInterceptor(configuration, appInfoManager, customVersion, localeInfo)
}
