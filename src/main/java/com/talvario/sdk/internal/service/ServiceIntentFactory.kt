/*
 * Interface that builds the Intent used to start the service, optionally starting from an intent
 * the caller already has.
 */
package com.talvario.sdk.internal.service

import android.content.ComponentName
import android.content.Intent
import com.talvario.sdk.CLog
import com.talvario.sdk.types.ServiceConfiguration


interface ServiceIntentFactory {
    fun createIntent(intent: Intent? = null): Intent
}
