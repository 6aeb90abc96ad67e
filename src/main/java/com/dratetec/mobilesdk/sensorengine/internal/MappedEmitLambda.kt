package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ActivityRecognitionResultModel
import app.sensor.RecordedSampleSource

suspend fun RecordedSampleSource.emitMapped(data: ActivityRecognitionResultModel) {
        // Conversion happens first, so the sink never receives the raw ActivityRecognitionResultModel.
        recorderSink.send(converter.toRecorded(data))
    }
