/*
 * Holds two optional triage flags, both null unless set.
 */
package com.talvario.mobilesdk.crash.internal

data class TriageState(
    val confirmed: Boolean? = null,
    val helpRequested: Boolean? = null,
)
