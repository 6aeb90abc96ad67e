/*
 * Enforces a confirm-first triage order, in which a crash must be confirmed as real before help is
 * requested. Progress for each crash is kept in triageStates, and a single Mutex serialises both
 * methods so that their read, check and write of that map cannot interleave. Each step is
 * forwarded to the base class only the first time it is set; repeating it with the same value
 * passes, while a different value throws IllegalStateException.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CrashFirstCrashTriageManager(
    crashRepository: CrashRepository,
    crashTriageRepository: CrashEventReporter,
    crashManager: CrashManager,
) : BaseCrashTriageManager(crashRepository, crashTriageRepository, crashManager) {
    private val triageStates: MutableMap<String, TriageState> = mutableMapOf()
    private val mutex = Mutex()

    override suspend fun confirmCrash(
        crashId: String,
        confirmed: Boolean,
    ) {
        mutex.withLock {
            val crashSdk = getCrash(crashId)
            val stateToUse = triageStates.getOrElse(crashSdk.crashId) { TriageState() }

            stateToUse.confirmed?.also {
                check(confirmed == it) { "Conflicting confirmCrash" }
            } ?: run {
                check(stateToUse.helpRequested == null) { "Help requested first with confirm first flow" }
                feedback(crashSdk, confirmed)
            }
            // The state is stored under crashSdk.crashId, the same key used for the lookup, rather
            // than under the caller's argument.
            triageStates[crashSdk.crashId] =
                stateToUse.copy(
                    confirmed = confirmed,
                )
        }
    }

    override suspend fun requestHelp(
        crashId: String,
        helpRequested: Boolean,
    ) {
        mutex.withLock {
            val crashSdk = getCrash(crashId)
            val stateToUse = triageStates.getOrElse(crashSdk.crashId) { CrashConfirmationMapperKt.toConfirmationUpdate(crashSdk) }

            stateToUse.helpRequested?.also {
                check(helpRequested == it) { "Conflicting requestHelp" }
            } ?: run {
                // Example: confirmCrash(id, true) followed by requestHelp(id, true) calls confirm
                // once. A requestHelp made before any confirmation throws, and so does one made
                // after confirmCrash(id, false).
                val confirmed = stateToUse.confirmed
                    ?: error("Confirm the crash first in confirm first flow")
                check(confirmed) { "Requesting help, this must be a crash" }
                confirm(crashSdk, helpRequested)
            }
            triageStates[crashSdk.crashId] =
                stateToUse.copy(
                    helpRequested = helpRequested,
                )
        }
    }
}
