package com.talvario.drivewell.features.hardbrakingalert.data.model

import serialization.JsonKey

/**
 * Field names are mapped to snake_case JSON keys through JsonKey.
 */
data class AudioAlertConfigItem(
    @JsonKey("alert_id") val alertId: String,
    @JsonKey("default_to_on") val defaultToOn: Boolean,
)
