/*
 * Returns true only when the given PabloConfig is null, and is called like a function.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloConfig

internal class NullValuePredicate {
    operator fun invoke(value: PabloConfig?) = value == null
}
