/*
 * Logs a collector's failure at verbose level, using the collector's runtime simple class name as
 * both the tag and the data entry.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SdkLogger
import kotlinx.coroutines.flow.FlowCollector

internal class CollectorErrorLogger {
    fun log(collector: FlowCollector<*>, failure: Throwable) {
        val data = hashMapOf("collector" to collector.javaClass.simpleName)
        SdkLogger.instance.logVerbose(collector.javaClass.simpleName, "Collector failure", data, failure)
    }
}
