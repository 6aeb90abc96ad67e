/*
 * Starts the service and stops it, but defers a stop that arrives between start and
 * onServiceStarted until that callback runs. All three public methods hold one lock, so the flags
 * change together.
 */
package com.talvario.sdk.internal.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.talvario.sdk.types.Configuration

internal class ServiceStarterImpl(
    private val context: Context,
    private val config: Configuration,
    private val serviceIntentFactory: ServiceIntentFactory
) : ServiceStarter {
    companion object {
        const val TAG = "ServiceStarter"
    }

    private val lock = Any()
    /**
     * True from start until onServiceStarted. stopPending records a stop that arrives in that
     * window.
     */
    private var started = false
    private var stopPending = false

    private fun launchService(intent: Intent) {
        // Background mode uses a plain startService. Otherwise a foreground start is requested.
        if (config.doesServiceRunInBackground()) {
            context.startService(intent)
        } else {
            ContextCompat.startForegroundService(context, intent)
        }
    }

    private fun stopServiceNow() {
        stopPending = false
        // The stop intent comes from the factory with no base intent.
        context.stopService(serviceIntentFactory.createIntent())
    }

    override fun start(intent: Intent) {
        synchronized(lock) {
            launchService(intent)
            started = true
            stopPending = false
        }
    }

    override fun stop() {
        synchronized(lock) {
            if (started) {
                stopPending = true
            } else {
                stopServiceNow()
            }
        }
    }

    /**
     * Example: start, then stop, then this callback gives a deferred stop that runs here. Start,
     * then this callback, then stop makes stop act at once.
     */
    override fun onServiceStarted() {
        synchronized(lock) {
            started = false
            if (stopPending) {
                stopServiceNow()
            }
        }
    }
}
