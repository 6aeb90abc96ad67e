/*
 * Stamps each outgoing request with the API key, device ID, version and locale headers, then
 * passes it down the chain. The device ID is looked up again on every call.
 */
package com.talvario.mobilesdk.core.internal.network.common.interceptor

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.internal.LocaleInfo
import com.talvario.mobilesdk.core.internal.RetryPolicy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common headers to every request.
 */
internal class CommonHeadersInterceptor(
    private val coreConfiguration: CmtCoreConfiguration,
    private val appInfoManager: AppInfoManager,
    private val versionInfo: RetryPolicy,
    private val localeInfo: LocaleInfo,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp calling thread until deviceId() returns, because intercept
        // must hand back a Response synchronously.
        val deviceId =
            runBlocking {
                appInfoManager.deviceId()
            }

        // header() replaces any value already set under the same name, so these values override
        // ones set earlier on the request.
        val request =
            chain.request().newBuilder()
                .header("X-Cmt-Api-Key", coreConfiguration.apiKey)
                .header("X-Cmt-Deviceid", deviceId)
                .header("X-Cmt-Version", versionInfo.userAgent)
                .header("X-Cmt-Locale", localeInfo.localeName)
                .build()
        return chain.proceed(request)
    }
}
