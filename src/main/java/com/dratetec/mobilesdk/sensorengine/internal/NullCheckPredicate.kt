/*
 * A predicate that is true exactly when the pipeline flow params are null.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloFlowParams as PipelineFlowParams

internal object NullCheckPredicate : (PipelineFlowParams?) -> Boolean {
    override operator fun invoke(it: PipelineFlowParams?): Boolean = it == null
}
