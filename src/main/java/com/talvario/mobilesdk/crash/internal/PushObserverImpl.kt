/*
 * Listens to push messages and refreshes crash settings or crash data depending on the message
 * type. observe parses each message's "payload" entry as JSON into a map and passes it to
 * handlePushMessage, which picks a refresh by its "tm_type" field. Malformed JSON and exceptions
 * from a refresh are logged at debug level rather than passed to the collector.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource
import com.talvario.mobilesdk.util.internal.toMap
import org.json.JSONException
import org.json.JSONObject

internal class PushObserverImpl(
    private val pushDispatcher: PushMessageSource,
    private val crashManager: CrashManager,
    private val crashSettingsManager: CrashSettingsManager,
) : PushObserver {

    override suspend fun observe() {
        pushDispatcher.pushMessages.collect { event ->
            event.data["payload"]?.let { payloadString ->
                val map = try {
                    JSONObject(payloadString.toString()).toMap()
                } catch (e: JSONException) {
                    CrashLogger.INSTANCE.logDebug("PushObserver", "Push notification handler error", emptyMap(), e)
                    null
                }
                map?.let { handlePushMessage(it) }
            }
        }
    }

    private suspend fun handlePushMessage(map: Map<String, Any?>) {
        try {
            // A missing or unrecognised tm_type matches no branch, so nothing is refreshed.
            when (map["tm_type"]?.toString()) {
                DRIVER_ELIGIBLE_TYPE, DRIVER_INELIGIBLE_TYPE -> crashSettingsManager.refresh()
                CRASH_PREDICTED_TYPE, EMS_FAILED_TYPE -> crashManager.refresh()
            }
        } catch (e: Exception) {
            CrashLogger.INSTANCE.logDebug("PushObserver", "Push notification handler error", emptyMap(), e)
        }
    }

    /**
     * These are the tm_type values that trigger a refresh.
     */
    companion object {
        const val DRIVER_ELIGIBLE_TYPE = "CRASH_ASSIST.DRIVER_ELIGIBLE"
        const val DRIVER_INELIGIBLE_TYPE = "CRASH_ASSIST.DRIVER_INELIGIBLE"
        const val CRASH_PREDICTED_TYPE = "CRASH_ASSIST.CRASH_PREDICTED"
        const val EMS_FAILED_TYPE = "CRASH_ASSIST.EMS_FAILED"
    }
}
