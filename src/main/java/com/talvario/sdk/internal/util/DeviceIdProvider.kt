/*
 * Interface with one call returning the device ID as a String.
 */
package com.talvario.sdk.internal.util

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext


interface DeviceIdProvider {
    fun getDeviceId(): String
}
