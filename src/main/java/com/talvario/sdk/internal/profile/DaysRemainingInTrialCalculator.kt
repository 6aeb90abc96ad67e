/*
 * Turns the stored expiration timestamp into whole days left, rounded up. It logs an info line
 * only when the store's logged flag disagrees with the current passed or not-passed state, then
 * records the new state, so the message appears on a change rather than on every call.
 */
package com.talvario.sdk.internal.profile

import com.talvario.sdk.CLog
import com.talvario.sdk.CoreProfileDataStore
import com.talvario.sdk.util.TimeZoneUtils
import java.util.Date
import kotlin.math.ceil

class DaysRemainingInTrialCalculator(private val coreProfileDataStore: CoreProfileDataStore) {

    fun calculate(): Int {
        val expirationTimeStamp = coreProfileDataStore.expirationTimeStamp
        val daysRemaining = if (expirationTimeStamp != 0L) {
            // 86400000 ms is one day. 36 hours left gives 1.5, which rounds up to 2. 12 hours past
            // gives -0.5, which rounds up to -0.0 and becomes 0, so the count turns negative only
            // once expiry is more than a day past.
            ceil((expirationTimeStamp - Date().time).toDouble() / 86400000L).toInt()
                .also { CLog.d("UserManager", "daysRemaining=$it") }
        } else {
            // A zero timestamp means none is stored, so the trial is treated as unlimited.
            Int.MAX_VALUE
        }

        val hasRunOutOfDays = daysRemaining < 0
        if (coreProfileDataStore.isExpirationTimeStampAvailable && coreProfileDataStore.hasLoggedExpirationDate(!hasRunOutOfDays) != hasRunOutOfDays) {
            CLog.i(
                "UserManager",
                "User expiration_date has ${if (hasRunOutOfDays) "passed" else "not passed"}. expiration_date is set to ${
                    TimeZoneUtils.ISO_8610_DATEFORMAT.format(Date(expirationTimeStamp))}",
            )
            coreProfileDataStore.setExpirationDateLogged(hasRunOutOfDays)
        }
        return daysRemaining
    }

    companion object {}
}
