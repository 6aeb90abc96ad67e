/*
 * Implements AppInfoManager by forwarding each call to a delegate; deviceId and installId pass
 * straight through, and only regenerateInstallId is routed through loggedSuspend.
 */
package com.talvario.mobilesdk.core.internal.apilog

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.internal.ApiLogger
import com.talvario.mobilesdk.core.tminternal.apilog.loggedSuspend

internal class AppInfoManagerLogger(
    private val delegate: AppInfoManager,
    private val apiLogger: ApiLogger,
) : AppInfoManager {
    override suspend fun deviceId() = delegate.deviceId()

    override suspend fun installId() = delegate.installId()

    /**
     * Goes through loggedSuspend under a fixed name, with no argument map.
     */
    override suspend fun regenerateInstallId() =
        loggedSuspend(apiLogger, "regenerateInstallId") { delegate.regenerateInstallId() }
}
