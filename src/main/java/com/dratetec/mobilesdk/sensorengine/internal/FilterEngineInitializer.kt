/*
 * Builds the rate-limited filter engine by wrapping the factory's filter engine in a pass-through
 * adapter.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PassThroughFilterEngineApi
import app.sensor.FilterEngineWrapper
import app.sensor.RateLimitedFilterEngine
import app.sensor.SdkLogger

class FilterEngineInitializer(
    private val engineFactory: FilterEngineWrapper
) : () -> RateLimitedFilterEngine {
    override fun invoke(): RateLimitedFilterEngine {
        return try {
            RateLimitedFilterEngine(PassThroughFilterEngineApi(engineFactory.filterEngine))
        } catch (t: Throwable) {
            // A failure is logged with its throwable and then rethrown, so the caller still
            // receives the original error.
            SdkLogger.logError("FilterEngineWrapper", "Filter Engine initialize failed", emptyMap(), t)
            throw t
        }
    }
}
