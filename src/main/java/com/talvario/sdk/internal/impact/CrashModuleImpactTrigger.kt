/*
 * Carries one impact's id and type as an immutable event for the crash module.
 */
package com.talvario.sdk.internal.impact

data class CrashModuleImpactTrigger(val impactId: Long, val impactType: ImpactType)
