package com.dratetec.mobilesdk.sensorengine.internal

/**
 * Stop maps to 5000 ms; every other command maps to 0, meaning no delay.
 */
internal object StopDelayMapper : Function1<JobCommand, Long> {
    override fun invoke(command: JobCommand): Long =
        if (command == JobCommand.Stop) 5000L else 0L
}
