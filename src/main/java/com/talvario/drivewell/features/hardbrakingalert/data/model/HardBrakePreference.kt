/*
 * Pairs the user's hard-brake notification choice with an optional server flag.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.model

data class HardBrakePreference(
    val hardBrakeNotificationsUserEnabled: Boolean,
    val hardBrakeNotificationsServerEnabled: Boolean?
)
