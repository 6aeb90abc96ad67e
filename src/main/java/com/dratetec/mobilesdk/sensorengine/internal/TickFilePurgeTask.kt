/*
 * Asks the maintenance task's purger to purge tick files in the ALL scope, suspending until the
 * purge returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.model.TickFilePurgeScope
import app.sensor.TickMaintenanceTask

class TickFilePurgeTask(
    private val context: TickMaintenanceTask
) {
    suspend operator fun invoke() {
        context.tickFilePurger.purge(TickFilePurgeScope.ALL)
    }
}
