/*
 * Registers fused location updates for a producer channel and keeps them registered until the
 * channel closes. The settings come from LocationConfiguration; they are rounded to whole
 * milliseconds, checked, and built into a LocationRequest. Each update goes to a
 * FusedLocationCallback that writes into the channel. After registering, the lambda suspends in
 * awaitClose. When the channel is closed or cancelled, RemoveLocationUpdatesAction runs with the
 * same client, callback and channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.math.roundToLong
import com.google.android.gms.common.internal.Preconditions
import app.sensor.FusedLocationCallback
import app.sensor.FusedLocationSource
import app.sensor.LocationConfiguration
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope

internal class LocationUpdatesFlow(
    val locationClient: FusedLocationProviderClient,
    val contextProvider: LocationConfiguration,
    val requestSettings: FusedLocationSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var statement: Int = 0
    /**
     * Producer scope this lambda runs in. create sets it from the lambda's first argument before
     * invokeSuspend casts it.
     */
    var channel: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.statement) {
            0 -> {
                result.getOrThrow()
                val channel = channel as ProducerScope<Any?>
                val callback = FusedLocationCallback(channel)
                val client = locationClient
                val priority = contextProvider.priority
                // roundToLong turns fractional settings into whole milliseconds, e.g. 1500.6
                // becomes 1501.
                val interval = contextProvider.interval().roundToLong()
                // Each Preconditions.checkArgument throws IllegalArgumentException with its
                // message when the condition is false, so a bad setting fails here before any
                // request is registered.
                Preconditions.checkArgument(interval >= 0L,
                    "intervalMillis must be greater than or equal to 0")
                // Only the four values 100, 102, 104 and 105 pass this check.
                Preconditions.checkArgument(priority == 100 || priority == 102 || priority == 104 || priority == 105,
                    "priority must be a Priority.PRIORITY_* constant")
                val minUpdateInterval = contextProvider.minUpdateInterval().roundToLong()
                // -1 is let through as the marker for no explicit minimum; any other negative
                // value fails.
                Preconditions.checkArgument(minUpdateInterval == -1L || minUpdateInterval >= 0L,
                    "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL")
                val minUpdateDistanceMeters = contextProvider.minUpdateDistance()
                Preconditions.checkArgument(minUpdateDistanceMeters >= 0.0f,
                    "minUpdateDistanceMeters must be greater than or equal to 0")
                val maxUpdateDelayMillis = contextProvider.maxUpdateDelay().roundToLong()
                Preconditions.checkArgument(maxUpdateDelayMillis >= 0L,
                    "maxUpdateDelayMillis must be greater than or equal to 0")
                val granularity = 0L
                val messageData = Long.MAX_VALUE
                // With no explicit minimum, the minimum interval equals the interval. With
                // priority 105, an explicit minimum is kept as given. Otherwise it is capped at
                // the interval: with an interval of 10000, a minimum of 20000 gives 10000, while a
                // minimum of 2000 stays 2000.
                val minUpdateIntervalMillis =
                    if (minUpdateInterval == -1L) interval else if (priority == 105) minUpdateInterval else Math.min(
                        minUpdateInterval,
                        interval)
                // The batching delay is never below the interval, e.g. a delay of 0 with an
                // interval of 10000 becomes 10000.
                val maxUpdateDelayMillis_ = Math.max(maxUpdateDelayMillis, interval)
                val maxUpdates =
                    if (-1L == -1L) interval else -1L
                // Duration and update count are set to their largest values, so the request is not
                // bounded by time or by number of updates.
                val request = LocationRequest.Builder(priority,
                    interval)
                    .setMinUpdateIntervalMillis(minUpdateIntervalMillis)
                    .setMaxUpdateDelayMillis(maxUpdateDelayMillis_)
                    .setDurationMillis(messageData)
                    .setMaxUpdates(Int.MAX_VALUE)
                    .setMinUpdateDistanceMeters(minUpdateDistanceMeters)
                    .setWaitForAccurateLocation(true)
                    .setMaxUpdateAgeMillis(maxUpdates)
                    .setGranularity(granularity.toInt())
                    .build()
                // Location callbacks are delivered on the looper of the handler held by
                // requestSettings.
                val looper = requestSettings.handlerProvider.handler.looper
                client.requestLocationUpdates(request,
                    callback,
                    looper)
                val removeAction = RemoveLocationUpdatesAction(
                    locationClient,
                    callback,
                    channel)
                this.statement = 1
                // awaitClose suspends until the channel is closed or the collector is cancelled,
                // then runs removeAction. statement is set to 1 first, so the resume lands in
                // branch 1.
                if ((suspend { channel.awaitClose(
                        removeAction) }).startCoroutineUninterceptedOrReturn(this) === suspended
                ) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val flow =
            LocationUpdatesFlow(locationClient,
                contextProvider,
                requestSettings,
                completion as Continuation<Any?>)
        // Storing the scope here, before invoke calls invokeSuspend, lets branch 0 read it;
        // without it the cast to ProducerScope fails.
        flow.channel = value
        return flow
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1,
            p2 as Continuation<*>) as LocationUpdatesFlow).invokeSuspend(Result.success(Unit))
    }
}
