package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SessionController
import app.sensor.SessionFlagController

internal class SetFlagSuspend(
    private val owner: SessionFlagController,
    private val enabled: Boolean
) {
    /**
     * The session is looked up on each call, so the controller current at that moment gets the
     * flag.
     */
    suspend operator fun invoke() {
        val controller: SessionController = owner.getSession()
        val enable = enabled
        controller.setEnabled(enable)
    }
}
