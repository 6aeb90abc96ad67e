package com.talvario.mobilesdk.crash.internal.network.crashsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The driver's crash detection setting as the server holds it.
 */
@Serializable
internal data class CrashSettingsApiModel(
    @SerialName(value = "enabled")
    val enabledForDevice: Boolean
)
