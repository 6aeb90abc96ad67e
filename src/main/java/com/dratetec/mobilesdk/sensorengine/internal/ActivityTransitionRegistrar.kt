/*
 * Keeps a Google Play activity-transition subscription alive for as long as a producer scope stays
 * open. A broadcast receiver bound to the scope is registered first. Then ENTER and EXIT
 * transitions are requested for one or two activity types, with updates going to the wrapper's
 * pending intent. Listeners send the request's cancellation or failure into the scope. When the
 * scope closes, LocationReceiverUnregister tears the receiver down.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.google.android.gms.tasks.TaskExecutors

import com.google.android.gms.location.ActivityRecognitionClient

import androidx.core.content.ContextCompat

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.sensor.ActivityTransitionReceiver
import app.sensor.ActivityUpdateListener
import app.sensor.GoogleActivityWrapper

// Registers Google Play activity transitions and unregisters on close
class ActivityTransitionRegistrar(
    private val registrar: GoogleActivityWrapper,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (ProducerScope<Any?>) -> Unit {
    // Register activity transitions and wait for close
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val receiver = ActivityTransitionReceiver(scope)
        // The receiver is registered before the request is made, so it is already in place when
        // updates are asked for.
        ContextCompat.registerReceiver(
            registrar.context,
            receiver,
            GoogleActivityWrapper.uaTransitionFilter,
            null,
            registrar.handlerProvider.handler,
            4
        )
        val activityClient = registrar.activityClient
        // Build activity transition list
        val activities = if (enabled) listOf(0, 1) else listOf(0)
        val transitionTypes = listOf(0, 1) // ENTER and EXIT
        // Builds every activity-and-type pair: with enabled true that is 2 × 2 = 4 transitions,
        // otherwise 1 × 2 = 2.
        val builder = ActivityTransitionRequest(
            activities.flatMap { activity ->
                transitionTypes.map { type ->
                    ActivityTransition.Builder()
                        .setActivityType(activity)
                        .setActivityTransition(type)
                        .build()
                }
            }
        )
        val transitionIntent = registrar.uaTransitionIntent
        val task = (activityClient as ActivityRecognitionClient).requestActivityTransitionUpdates(builder, transitionIntent)
        // Cancellation is reported on the main executor with code 2; failure is reported below with
        // code 3 on the task's default executor.
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, ActivityUpdateListener(scope, 2))
        task.addOnFailureListener(ActivityUpdateListener(scope, 3))
        val unregister = LocationReceiverUnregister(registrar, receiver)
        // Suspends until the channel is closed or the producer is cancelled, then runs unregister,
        // so the receiver stays registered for the flow's whole life.
        scope.awaitClose(unregister)
    }
}
