/*
 * Builds an explicit Intent aimed at RecordingServiceStarterReceiver within the host controller's
 * context. A new Intent is created on every call and nothing is kept between calls.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.content.Intent
import app.sensor.ServiceStartController
import com.dratetec.mobilesdk.sensorengine.internal.service.RecordingServiceStarterReceiver
import kotlin.jvm.internal.Lambda

internal class ReceiverIntentFactory(
    val host: ServiceStartController
) : Lambda<Intent>(0), () -> Intent {
    override fun invoke(): Intent {
        return Intent(host.context, RecordingServiceStarterReceiver::class.java)
    }
}
