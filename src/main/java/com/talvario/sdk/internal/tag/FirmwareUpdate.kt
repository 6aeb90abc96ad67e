package com.talvario.sdk.internal.tag

import com.talvario.sdk.types.Version

/**
 * Firmware image together with the version it should bring the tag to
 */
data class FirmwareUpdate(val desiredVersion: Version, val image: ByteArray)
