/*
 * Decodes one crash polling entry; only max is renamed, reading the JSON key "maximum".
 */
package com.talvario.mobilesdk.crash.internal.network.crashsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CrashPollingConfigurationApiModel(
    val state: String,
    @SerialName(value = "maximum")
    val max: Long,
    val interval: Long
)
