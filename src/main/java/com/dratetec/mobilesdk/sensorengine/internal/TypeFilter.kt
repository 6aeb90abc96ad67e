/*
 * Predicate that accepts a criterion only when it is a UserAccelerationConfiguration instance.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.Criterion
import app.sensor.UserAccelerationConfiguration

internal object TypeFilter {
    operator fun invoke(criterion: Criterion): Boolean =
        criterion is UserAccelerationConfiguration
}
