/*
 * Starts collecting the public settings manager's crash detection status in the given scope. Each
 * value is forwarded into crashSettingsTriggers, where CrashDetectionStatusImpl picks it up.
 */
package com.talvario.sdk.internal.crash.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CrashSettingsManagerImpl(
    private val crashSettingsManager: com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager,
    internal val crashSettingsTriggers: CrashSettingsTriggers
) : CrashSettingsManager {

    override fun runIn(scope: CoroutineScope) {
        scope.launch {
            crashSettingsManager.crashDetectionStatus.collect(CrashDetectionStatusForwarder(this@CrashSettingsManagerImpl))
        }
    }
}
