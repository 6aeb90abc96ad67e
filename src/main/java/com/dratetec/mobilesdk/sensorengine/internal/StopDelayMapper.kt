/*
 * Maps a start mode to a delay: 5000 for Stop, 0 for every other mode.
 */
package com.dratetec.mobilesdk.sensorengine.internal

internal object StopDelayMapper : Function1<StartMode, Long> {
    override fun invoke(command: StartMode): Long =
        if (command == StartMode.Stop) 5000L else 0L
}
