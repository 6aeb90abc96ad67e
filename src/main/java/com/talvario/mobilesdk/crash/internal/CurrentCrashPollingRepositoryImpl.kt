/*
 * Streams the still-active crash polling setting with the shortest interval, read from the stored
 * settings.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.util.internal.ClockProvider
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

internal class CurrentCrashPollingRepositoryImpl(
    private val currentCrashPollingDao: CrashSettingsDao,
    private val clocks: ClockProvider,
) : CurrentCrashPollingRepository {

    /**
     * A setting is kept while accidentStateUpdatedAt plus maxTimeInMillis is after the current UTC
     * time; for example, one updated at 10:00 with a 30 min max is kept until 10:30, and the
     * result is null when none are kept. The time is read only when the stored list emits, so an
     * expiry alone emits nothing.
     */
    override fun observeCurrentCrash(): Flow<CurrentCrashPollingDataModel?> =
        currentCrashPollingDao
            .observeCrashPolling()
            .map { crashes ->
                crashes
                    .filter { crash ->
                        crash.accidentStateUpdatedAt
                            .plus(crash.maxTimeInMillis, ChronoUnit.MILLIS)
                            .isAfter(
                                ZonedDateTime.now(clocks.utcClock))
                    }
                    .minByOrNull { it.intervalInMillis }
            }
            .conflate()
}
