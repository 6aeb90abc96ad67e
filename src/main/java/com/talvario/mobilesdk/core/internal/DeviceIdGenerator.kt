package com.talvario.mobilesdk.core.internal

import android.provider.Settings
import java.util.UUID

/**
 * Derives a device id from the device's ANDROID_ID and the host app's package name, hashed so the
 * raw ANDROID_ID never leaves the device.
 */
class DeviceIdGenerator(
    private val crypto: Crypto,
    private val secureSettings: SecureSettings,
    private val packageName: String,
) : DeviceIdFactory {
    override fun generate(): String {
        // A device without an ANDROID_ID gets a random id instead.
        val androidId = runCatching { secureSettings.getSecureString(Settings.Secure.ANDROID_ID) }
            .getOrNull() ?: return UUID.randomUUID().toString()
        val digest = crypto.digest
        val hash = synchronized(digest) {
            digest.reset()
            digest.digest("$androidId:$packageName".toByteArray())
        }
        return hash.joinToString("") { "%02x".format(it) }
    }
}
