/*
 * Shared base for crash triage managers: it loads a stored crash by id, failing with
 * CrashNotFoundError when none exists, and sends triage answers through the event reporter before
 * refreshing the crash manager.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager
import com.talvario.mobilesdk.crash.api.crashtriage.error.CrashNotFoundError

internal abstract class BaseCrashTriageManager(
    private val crashRepository: CrashRepository,
    private val crashTriageRepository: CrashEventReporter,
    private val crashManager: CrashManager
) : CrashTriageManager {

    suspend fun confirm(crash: InternalCrash, isCrash: Boolean) {
        // confirm resubmits and feedback submits; both refresh only after the report call returns,
        // so a throwing report skips the refresh.
        crashTriageRepository.resubmitReport(crash, isCrash)
        crashManager.refresh()
    }

    suspend fun getCrash(crashId: String): InternalCrash {
        return crashRepository.internalCrashByCrashId(crashId) ?: throw CrashNotFoundError(crashId)
    }

    suspend fun feedback(crash: InternalCrash, isCrash: Boolean) {
        crashTriageRepository.submitReport(crash, isCrash)
        crashManager.refresh()
    }
}
