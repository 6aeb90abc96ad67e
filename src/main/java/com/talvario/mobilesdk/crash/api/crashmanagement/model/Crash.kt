/*
 * Immutable value record of one crash; data class equality compares every field, including the
 * extras map.
 */
package com.talvario.mobilesdk.crash.api.crashmanagement.model

import java.time.ZonedDateTime

data class Crash(
    val crashId: String,
    val confirmed: CrashConfirmation,
    val escalationState: EscalationState,
    val latLng: LatLng,
    val time: ZonedDateTime,
    val confirmationEndTime: ZonedDateTime?,
    val extraFields: Map<String, Any>
)
