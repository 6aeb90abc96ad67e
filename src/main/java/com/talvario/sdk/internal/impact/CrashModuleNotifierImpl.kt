/*
 * Refreshes the crash manager once for each impact trigger collected from the triggers flow, in a
 * coroutine launched in the scope passed to runIn. Each refresh goes through retryWith using the
 * configured policy. A ServerError or IOException thrown out of that call is logged and not
 * rethrown, so collection continues and later triggers still refresh.
 */
package com.talvario.sdk.internal.impact

import com.talvario.mobilesdk.core.api.generic.error.ServerError
import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.util.internal.retryWith
import com.talvario.sdk.CLog

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CrashModuleNotifierImpl(private val crashModuleTriggers: CrashModuleTriggers,
                              private val crashManager: CrashManager,
                              private val impactReporterRetryConfiguration: ImpactReporterRetryConfiguration) :
        CrashModuleNotifier {

    override fun runIn(scope: CoroutineScope) {
        scope.launch {
            // The trigger's content is not used: every emission, whatever its impact id or type,
            // causes a full refresh, and refreshes run one after another.
            crashModuleTriggers.crashModuleImpacts.collect {
                notifyCrashModule()
            }
        }
    }

    // Refreshes the crash module's accident list, retrying per the configured policy
    private suspend fun notifyCrashModule() {
        try {
            retryWith<Unit>(impactReporterRetryConfiguration.policy) {
                crashManager.refresh()
            }
        } catch (e: ServerError) {
            CLog.e("CrashModuleNotifier", "Network error when refreshing accident list.", e)
        } catch (e: IOException) {
            CLog.e("CrashModuleNotifier", "Notifying crash module failed", e)
        }
    }
}
