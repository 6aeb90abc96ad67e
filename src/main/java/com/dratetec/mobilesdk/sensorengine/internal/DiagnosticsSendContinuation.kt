package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ExternalDiagnosticsSink

internal class DiagnosticsSendContinuation(
    private val handler: ExternalDiagnosticsSink
) {
    var result: Any? = null
    var state: Int = 0

    suspend fun resume(result2: Any?): Any? {
        this.result = result2
        // Marks the call as resumed
        state = state or Int.MIN_VALUE
        // The value returned by handle is dropped; this resume always yields Unit.
        handler.handle(null)
        return Unit
    }
}
