/*
 * Producer body that waits the given duration and then sends a single Unit. For example, a
 * 5-second duration yields one tick after 5 seconds.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlin.time.Duration

internal class DelayedEmitLambda(
    private val delayDuration: Duration
) : suspend (ProducerScope<Unit>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Unit>) {
        delay(delayDuration)
        scope.send(Unit)
    }

}
