/*
 * Builds the HTTP stack in layers. The @Base client sets timeouts and common headers. The @Server
 * client adds server error handling, and the @Auth client adds auth headers, server errors and
 * server time. The @Server Retrofit uses the configured URL and JSON converter, and the @Auth
 * Retrofit copies it with the @Auth client. None of these providers is scoped, so Dagger builds a
 * new instance for each injection.
 */
package com.talvario.mobilesdk.core.internal.di.module

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.internal.Auth
import com.talvario.mobilesdk.core.internal.Base
import com.talvario.mobilesdk.core.internal.LocaleInfo
import com.talvario.mobilesdk.core.internal.RetryPolicy
import com.talvario.mobilesdk.core.internal.Server
import com.talvario.mobilesdk.core.internal.ServerTimeInterceptor
import com.talvario.mobilesdk.core.internal.SessionEventBus
import com.talvario.mobilesdk.core.internal.ServerTimeSink
import com.talvario.mobilesdk.core.internal.SessionFlowSource
import com.talvario.mobilesdk.core.internal.StringSuffixUtils
import com.talvario.mobilesdk.core.internal.network.common.interceptor.AuthHeadersInterceptor
import com.talvario.mobilesdk.core.internal.network.common.interceptor.CommonHeadersInterceptor
import com.talvario.mobilesdk.core.internal.network.common.interceptor.ServerErrorInterceptor
import com.talvario.mobilesdk.util.internal.TrafficStatsSocketFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.serialization.json.Json
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
internal object NetworkModule {

    /**
     * Used for each of the connect, write and read timeouts on the base client.
     */
    private const val NETWORK_TIMEOUT_S = 30L

    @Provides
    fun provideJson(): Json = Json {
        // Unknown response keys are skipped instead of failing decoding, and lenient mode accepts
        // loosely formatted JSON.
        ignoreUnknownKeys = true
        isLenient = true
    }
    @Provides
    fun provideAuthHeadersInterceptor(
        sessionManager: Provider<com.talvario.mobilesdk.core.internal.SessionManager>
    ): AuthHeadersInterceptor {
        // Passing a Provider defers creating SessionManager until it is requested.
        return AuthHeadersInterceptor(sessionManager)
    }

    @Provides
    @Server
    fun provideServerErrorHttpClient(
        @Base baseHttpClient: OkHttpClient,
        serverErrorInterceptor: ServerErrorInterceptor
    ): OkHttpClient = baseHttpClient.newBuilder()
        .addInterceptor(serverErrorInterceptor)
        .build()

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
        json: Json
    ): Retrofit {
        // Retrofit rejects a base URL whose path lacks a trailing '/', and this call is used to
        // supply it.
        val baseUrl = StringSuffixUtils.appendIfMissing(configuration.serverUrl, '/')
        // Request and response bodies go through the lenient Json above, under the
        // application/json media type.
        val converterFactory = json.asConverterFactory("application/json".toMediaType())
        val builder = Retrofit.Builder()
        // HTTP client used for calls
        builder.client(client)
        // base URL
        builder.baseUrl(baseUrl)
        // converter factories
        builder.addConverterFactory(converterFactory)
        return builder.build()
    }

    @Provides
    fun provideClient(@Auth client: OkHttpClient): OkHttpClient = client

    @Provides
    @Auth
    fun provideFcmRetrofit(
        @Auth client: OkHttpClient,
        @Server retrofit: Retrofit
    ): Retrofit {
        // copy of the given Retrofit with the authenticated client
        val builder = retrofit.newBuilder()
        // newBuilder keeps the base URL and converter of the @Server Retrofit, so only the client
        // changes.
        builder.client(client)
        return builder.build()
    }

    @Provides
    fun bindSessionFlowSource(impl: SessionEventBus): SessionFlowSource = impl

    @Provides
    fun bindSessionEventSink(impl: SessionEventBus): ServerTimeSink = impl

    @Provides
    fun provideCommonHeadersInterceptor(
        configuration: CmtCoreConfiguration,
        appInfoManager: AppInfoManager,
        customVersion: RetryPolicy,
        localeInfo: LocaleInfo
    ): CommonHeadersInterceptor =
        CommonHeadersInterceptor(configuration, appInfoManager, customVersion, localeInfo)
}
