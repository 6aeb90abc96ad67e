/*
 * Selector that returns the stateName of each configured state passed in.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredState

internal object EntryExtractorLambda : Function1<ConfiguredState, Any?> {

    override fun invoke(it: ConfiguredState): Any? {
        return it.stateName
    }

}
