package com.dratetec.mobilesdk.sensorengine.internal

import app.util.asBooleanOrNull

/**
 * Whether this device may run the phone crash listener, as the engine config states it under
 * "filterengine_crash_listener_eligible"; a config without that entry leaves the device eligible.
 */
class CrashListenerEligibility(private val value: Any?) {
    fun isEligible(): Boolean = value.asBooleanOrNull() ?: true
}

fun Map<String, Any?>.crashListenerEligibility(): CrashListenerEligibility =
    CrashListenerEligibility(this["filterengine_crash_listener_eligible"])
