/*
 * Turns local configuration-changed broadcasts into refresh calls. A callbackFlow registers a
 * receiver for the action, onStart adds one initial signal, and debounce merges bursts so the
 * publisher and then the engine refresher run once per quiet second. runIn starts this in the
 * caller's scope.
 */
package com.talvario.sdk.internal.config

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigRefresher

internal class ConfigurationChangeListenerImpl(
    private val localBroadcastManager: LocalBroadcastManager,
    private val configurationPublisher: ConfigurationPublisher,
    private val engineConfigRefresher: SensorEngineSdkConfigRefresher,
) : ConfigurationChangeListener {

    private val intentFilter: IntentFilter = IntentFilter("com.talvario.action.CONFIGURATION_CHANGED")

    companion object {
        private const val DEBOUNCE_PERIOD = 1000L
    }

    private suspend fun runListener() {
        callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(arg0: Context?, arg1: Intent?) {
                    // Payload is Unit because only arrival matters; debounce reduces any burst to
                    // one publish.
                    trySend(Unit)
                }
            }
            localBroadcastManager.registerReceiver(receiver, intentFilter)

            // Suspends until the collecting coroutine is cancelled, then unregisters so the
            // receiver is not left in the broadcast manager.
            awaitClose {
                localBroadcastManager.unregisterReceiver(receiver)
            }
        }
            // publish once on start, before any broadcast arrives
            .onStart { emit(Unit) }
            .debounce(DEBOUNCE_PERIOD)
            .collect {
                configurationPublisher.publish()
                engineConfigRefresher.publishChanges()
            }
    }

    /**
     * Each call launches a separate collector with its own receiver, so calling twice publishes
     * twice per change.
     */
    override fun runIn(scope: CoroutineScope) {
        scope.launch {
            runListener()
        }
    }
}
