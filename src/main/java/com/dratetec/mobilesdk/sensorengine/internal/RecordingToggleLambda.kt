package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ScopedProviderWrapper

class RecordingToggleLambda(
    private val owner: ScopedProviderWrapper,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        val engine = owner.delegate
        // Pushes the flag captured at construction, so each instance always applies the same
        // value.
        engine.setRecording(enabled)
    }
}
