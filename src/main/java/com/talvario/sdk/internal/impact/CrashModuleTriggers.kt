/*
 * Interface for crash-module impact triggers: impactVerified takes a verified trigger, and
 * crashModuleImpacts exposes triggers as a Flow that callers collect.
 */
package com.talvario.sdk.internal.impact

import com.talvario.sdk.CLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow


interface CrashModuleTriggers {
    fun impactVerified(crashModuleImpactTrigger: CrashModuleImpactTrigger)
    val crashModuleImpacts: Flow<CrashModuleImpactTrigger>
}
