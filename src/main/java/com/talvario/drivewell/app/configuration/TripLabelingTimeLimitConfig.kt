/*
 * Gson-mapped config holding a nullable enabled flag and an hour count.
 */
package com.talvario.drivewell.app.configuration

import com.google.gson.annotations.SerializedName


data class TripLabelingTimeLimitConfig(
    @field:SerializedName("enabled") var enabled: Boolean?,
    @field:SerializedName("hours") var hours: Int?
)
