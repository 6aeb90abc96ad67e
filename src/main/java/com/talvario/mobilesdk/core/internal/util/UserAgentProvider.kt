/*
 * Builds the user-agent string on the first getUserAgent call and caches it. Each part prefers an
 * override: the configured app version over the package's, and the registered SDK entry over the
 * injected name.
 */
package com.talvario.mobilesdk.core.internal.util

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration
import com.talvario.mobilesdk.core.internal.Named
import com.talvario.mobilesdk.core.internal.AppVersionNameSource
import com.talvario.mobilesdk.core.internal.RetryPolicy
import com.talvario.mobilesdk.core.internal.SdkVersions

internal class UserAgentProvider(
    private val configuration: CmtCoreConfiguration,
    @Named private val sdkVersionName: String,
    private val packageInfo: com.talvario.mobilesdk.core.internal.AppVersionNameSource,
    private val sdkVersions: SdkVersions,
) : RetryPolicy {

    /**
     * The default lazy is synchronized, so the string is built once, and later configuration or
     * registry changes are not reflected.
     */
    private val userAgentValue by lazy { buildUserAgent() }

    override fun getUserAgent(): String {
        return userAgentValue
    }

    // Format: "<app version>/android/<sdk version>"
    private fun buildUserAgent(): String {
        val appVer = configuration.applicationVersion ?: packageInfo.versionName
        val sdkVer = sdkVersions.registeredSdks[SDK_KEY] ?: sdkVersionName
        return "$appVer/android/$sdkVer"
    }

    private companion object {
        const val SDK_KEY = "c-sdk"
    }
}
