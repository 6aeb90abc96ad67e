/*
 * Turns a raw config map into an AlertConfig, with fallback values for entries that are missing or
 * of the wrong type.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.util.asBooleanOrNull
import app.util.asIntOrNull
import com.dratetec.mobilesdk.sensorengine.internal.crashListenerEligibility
import app.sensor.AlertConfig

class ConfigMapParser {
    operator fun invoke(isSdkEligible: Boolean, rawData: Map<String, Any?>): AlertConfig {
        // The feature is on only when the SDK is eligible, the flag reads exactly true and the
        // map's crash-listener eligibility passes, so a missing or non-boolean flag turns it off.
        val featureEnabled = isSdkEligible &&
                (rawData["filterengine_crash_listener_enabled"].asBooleanOrNull() == true) &&
                rawData.crashListenerEligibility().isEligible()
        // An empty map yields a duration of 180 and a buffer size of 35.
        val duration = rawData["phone_impact_duration_seconds"].asIntOrNull() ?: 180
        val bufferSize = rawData["phone_impact_buffer_history_seconds"].asIntOrNull() ?: 35
        return AlertConfig(
            featureEnabled,
            duration,
            bufferSize
        )
    }
}
