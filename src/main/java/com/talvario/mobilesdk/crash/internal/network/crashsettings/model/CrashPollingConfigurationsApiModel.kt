/*
 * Wraps the "poll_configuration" JSON array, each element decoded by
 * CrashPollingConfigurationApiModel into one polling configuration.
 */
package com.talvario.mobilesdk.crash.internal.network.crashsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CrashPollingConfigurationsApiModel(
    @SerialName(value = "poll_configuration")
    val crashPollingConfigurations: List<CrashPollingConfigurationApiModel>
)
