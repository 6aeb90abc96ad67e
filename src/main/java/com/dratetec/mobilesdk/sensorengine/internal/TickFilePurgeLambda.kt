/*
 * Suspending task that asks the maintenance task's tick file purger to purge with the HOUSEKEEPING
 * scope and nothing else.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TickMaintenanceTask

import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.model.TickFilePurgeScope

internal class TickFilePurgeLambda(owner: TickMaintenanceTask) : suspend () -> Unit {
    internal val owner: TickMaintenanceTask = owner
    override suspend operator fun invoke() {
        owner.tickFilePurger.purge(TickFilePurgeScope.HOUSEKEEPING)
    }
}
