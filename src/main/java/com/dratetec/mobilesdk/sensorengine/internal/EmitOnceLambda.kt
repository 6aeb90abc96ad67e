package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import app.network.UploadDone

// Emits a single value, then keeps the flow open until it is cancelled.
suspend fun FlowCollector<Any?>.emitUploadDoneOnce() {
    emit(UploadDone.INSTANCE)
    // Without this the flow would complete after one emit; it suspends until cancelled.
    awaitCancellation()
}
