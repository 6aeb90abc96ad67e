/*
 * Function object that narrows a Criterion to QuaternionRotationConfig and returns null for any
 * other criterion type.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.Criterion
import app.sensor.QuaternionRotationConfig

object FilterIsInstanceLambda : (Criterion) -> QuaternionRotationConfig? {
                override fun invoke(it: Criterion): QuaternionRotationConfig? = it as? QuaternionRotationConfig
            }
