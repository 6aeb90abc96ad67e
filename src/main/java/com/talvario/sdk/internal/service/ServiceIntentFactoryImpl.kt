/*
 * Builds intents aimed at the trip recording service component named in the ServiceConfiguration.
 * A given intent is reused, and otherwise a trip-start-detected intent is created. In both cases
 * the component is overwritten.
 */
package com.talvario.sdk.internal.service

import android.content.ComponentName
import android.content.Intent
import com.talvario.sdk.CLog
import com.talvario.sdk.types.ServiceConfiguration

internal class ServiceIntentFactoryImpl(private val serviceConfiguration: ServiceConfiguration) : ServiceIntentFactory {
    private companion object {
        const val TAG = "ServiceIntentFactory"
    }

    /**
     * The component is read, and logged, on every call.
     */
    private fun getTripRecordingComponent(): ComponentName {
        return serviceConfiguration.tripRecordingService.apply {
            CLog.di(TAG, "Trip Recording Service component", toString())
        }
    }

    /**
     * A caller's intent is changed in place and returned. Its action and extras are kept, and only
     * its component is replaced.
     */
    override fun createIntent(intent: Intent?): Intent {
        val newIntent = intent ?: Intent("com.talvario.action.ACTION_TRIP_START_DETECTED")
        return newIntent.apply {
            component = getTripRecordingComponent()
        }
    }
}
