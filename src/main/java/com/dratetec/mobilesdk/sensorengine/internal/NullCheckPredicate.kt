package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PipelineFlowParams

private object NullCheckPredicate {
    /**
     * True only when the params are absent.
     */
    operator fun invoke(it: PipelineFlowParams?): Boolean = it == null
}
