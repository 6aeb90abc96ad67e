/*
 * Builds the JSON parser and the Retrofit client for the crash assist API. createRetrofit uses the
 * given Json as its body converter over the supplied OkHttp client.
 */
package com.talvario.mobilesdk.crash.internal

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal object NetworkModule {
    fun createJson(): Json = Json {
        // Unknown response fields are skipped and loosely formatted input is accepted.
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun createRetrofit(
        configuration: CrashAssistConfig,
        okHttpClient: OkHttpClient,
        json: Json
    ): Retrofit {
        // Retrofit rejects a base URL whose path lacks a trailing '/', so one is ensured, for
        // example "api/v1" becomes "api/v1/".
        val baseUrl = TrailingCharUtils.appendTrailingChar(configuration.crashAssistBaseUrl, '/')
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()
    }
}
