/*
 * Reports whether the stored recording start time, in epoch milliseconds, is already in the past.
 * Like the expiration check, it writes an info log and updates the store's logged flag only when
 * that flag disagrees with the current result.
 */
package com.talvario.sdk.internal.profile

import com.talvario.sdk.CLog
import com.talvario.sdk.CoreProfileDataStore
import com.talvario.sdk.util.TimeZoneUtils
import java.util.Date

class StartRecordingDatePassedCalculator(private val coreProfileDataStore: CoreProfileDataStore) {

    fun hasStartRecordingDatePassed(): Boolean {
        val recordingStartDate = coreProfileDataStore.recordingStartDate
        // A start date of zero or less means none is set, and it counts as passed.
        val hasStartRecordingDatePassed = recordingStartDate <= 0 || recordingStartDate < System.currentTimeMillis()
        CLog.w(TAG, "isAfterStartRecordingDate $hasStartRecordingDatePassed")
        // The logged flag is checked only when the store reports a start date as available.
        if (coreProfileDataStore.isRecordingStartDateAvailable && coreProfileDataStore.hasLoggedRecordingStartDate(!hasStartRecordingDatePassed) != hasStartRecordingDatePassed) {
            CLog.i(
                TAG,
                "User start_recording_date has ${if (hasStartRecordingDatePassed) "passed" else "not passed"}. start_recording_date is set to ${TimeZoneUtils.ISO_8610_DATEFORMAT.format(Date(recordingStartDate))}",
            )
            coreProfileDataStore.setRecordingStartLogged(hasStartRecordingDatePassed)
        }
        return hasStartRecordingDatePassed
    }

    companion object {
        private const val TAG = "UserManager"
    }

}
