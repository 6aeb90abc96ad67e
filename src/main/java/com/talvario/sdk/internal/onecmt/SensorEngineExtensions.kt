package com.talvario.sdk.internal.onecmt

import app.network.EngineComponents

/**
 * Turns the sensor engine on or off: the Kotlin name of the suspending
 * [EngineComponents.setRecording].
 */
internal suspend fun EngineComponents.enableSensorEngine(enabled: Boolean) {
    setRecording(enabled)
}

/**
 * On a [SensorEngineExtImpl] this also updates its enabled flow; other engines are switched directly.
 */
internal suspend fun SensorEngineExt.enableSensorEngine(enabled: Boolean) {
    if (this is SensorEngineExtImpl) enableSensorEngine(enabled) else (this as EngineComponents).enableSensorEngine(enabled)
}
