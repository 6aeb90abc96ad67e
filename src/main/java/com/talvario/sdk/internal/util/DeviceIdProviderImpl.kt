/*
 * Supplies the device id from AppInfoManager, fetching it once and caching it.
 */
package com.talvario.sdk.internal.util

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class DeviceIdProviderImpl(
    private val appInfoManager: Lazy<AppInfoManager>
) : DeviceIdProvider {

    private val deviceIdValue by lazy {
        // The first getDeviceId call blocks its thread until deviceId() returns; later calls reuse
        // the stored value.
        runBlocking(EmptyCoroutineContext) {
            appInfoManager.get().deviceId()
        }
    }

    override fun getDeviceId(): String = deviceIdValue
}
