package com.talvario.drivewell.app.configuration

import serialization.JsonKey

/**
 * Both fields are nullable, so a missing "enabled" or "hours" key leaves null rather than a
 * default.
 */
data class TripLabelingTimeLimitConfig(
    @field:JsonKey("enabled") var enabled: Boolean?,
    @field:JsonKey("hours") var hours: Int?
)
