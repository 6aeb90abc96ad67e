/*
 * Two flags compared by value; only the account one is nullable.
 */
package com.talvario.mobilesdk.crash.api.settings.model

data class CrashDetectionStatus(
    val isEnabledForAccount: Boolean?,
    val isEnabledForDevice: Boolean
)
