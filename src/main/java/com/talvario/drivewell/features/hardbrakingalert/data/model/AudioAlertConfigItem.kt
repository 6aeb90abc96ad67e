/*
 * Gson-mapped alert config holding an alert id and whether it defaults to on.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.model

import com.google.gson.annotations.SerializedName

data class AudioAlertConfigItem(
    @SerializedName("alert_id") val alertId: String,
    @SerializedName("default_to_on") val defaultToOn: Boolean,
)
