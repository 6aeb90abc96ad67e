/*
 * Interface for starting the service from an intent and stopping it, plus a callback to report
 * that the service has started.
 */
package com.talvario.sdk.internal.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.talvario.sdk.types.Configuration


interface ServiceStarter {
    fun start(intent: Intent)
    fun stop()
    fun onServiceStarted()
}
