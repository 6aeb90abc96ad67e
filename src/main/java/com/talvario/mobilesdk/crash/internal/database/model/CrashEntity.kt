/*
 * Maps one crash row, keyed by crashId, holding its confirmation, location, escalation state,
 * timestamps and an extras string.
 */
package com.talvario.mobilesdk.crash.internal.database.model

import androidx.room.PrimaryKey
import com.talvario.mobilesdk.crash.internal.CrashConfirmationEntity
import com.talvario.mobilesdk.crash.internal.CrashEscalationState
import com.talvario.mobilesdk.crash.internal.LatLngEntity
import java.time.ZonedDateTime

/**
 * ZonedDateTime, LatLngEntity, CrashConfirmationEntity and CrashEscalationState are not SQLite
 * types, so Room needs a type converter for each of these columns.
 */
@androidx.room.Entity(tableName = "crash")
data class CrashEntity(
    @PrimaryKey
    val crashId: String,
    val confirmed: CrashConfirmationEntity,
    val latLng: LatLngEntity,
    val crashEscalationStateEntity: CrashEscalationState,
    val time: ZonedDateTime,
    val pushExpiresAt: ZonedDateTime?,
    val correlationId: String?,
    val accidentStateUpdatedAt: ZonedDateTime,
    val extras: String,
) {
    companion object {
        const val TABLE_NAME = "crash"
    }
}
