package com.talvario.mobilesdk.core.internal

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager

/**
 * Compares the stored device id with the one derived from this device and logs the outcome.
 */
class DeviceIdUsageLoggerImpl(
    private val deviceIdFactory: DeviceIdFactory,
    private val appInfoManager: AppInfoManager,
) : RegistrationTokenSource {
    override suspend fun fetchRegistrationToken() {
        val stored = appInfoManager.deviceId()
        val derived = deviceIdFactory.generate()
        LogFacade.INSTANCE.logInfo(TAG, "Device id in use", mapOf("matchesDerived" to (stored == derived).toString()), null)
    }

    private companion object {
        const val TAG = "DeviceIdUsage"
    }
}
