/*
 * Calls resetRules on the manager's collectorSetReporter, as a suspending extension.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineManager

internal suspend fun SensorEngineManager.awaitReadyRules() {
                this@awaitReadyRules.collectorSetReporter.resetRules()
            }
