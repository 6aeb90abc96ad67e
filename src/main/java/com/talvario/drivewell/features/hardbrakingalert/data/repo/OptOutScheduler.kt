package com.talvario.drivewell.features.hardbrakingalert.data.repo

/**
 * Schedules the hard-braking alert opt-out notification.
 */
interface OptOutScheduler {
    fun scheduleOptOut()
}
