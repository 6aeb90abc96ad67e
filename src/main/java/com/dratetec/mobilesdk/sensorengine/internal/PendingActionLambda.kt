package com.dratetec.mobilesdk.sensorengine.internal

import events.PendingAction
import app.sensor.DispatchingDelegate

// Passes a null argument to the delegate's handler
class PendingActionLambda(private val source: DispatchingDelegate) {
    var action: PendingAction? = null

    suspend fun invoke() {
        // The stored action is not passed; the handler always receives null.
        source.delegate.handle(null)
    }
}
