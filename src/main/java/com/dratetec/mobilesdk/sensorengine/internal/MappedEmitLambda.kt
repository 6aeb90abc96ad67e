package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ActivityResult2
import app.sensor.RecordedSampleSource

suspend fun RecordedSampleSource.emitMapped(data: ActivityResult2) {
        // Conversion happens first, so the sink never receives the raw ActivityResult2.
        recorderSink.send(converter.toRecorded(data))
    }
