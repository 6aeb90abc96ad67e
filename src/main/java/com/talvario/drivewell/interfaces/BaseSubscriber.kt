/*
 * Registers this object with the shared bus instance and keeps a flag so that repeated register or
 * unregister calls are skipped and only logged until the opposite call is made.
 */
package com.talvario.drivewell.interfaces

import com.talvario.sdk.CLog
import com.talvario.sdk.bus.BusProvider

open class BaseSubscriber {
    companion object {
        private const val TAG = "BaseSubscriber"
    }

    /**
     * Set only after the bus call returns, so a register call that throws leaves this false.
     */
    private var isRegistered = false

    fun register() {
        if (!isRegistered) {
            BusProvider.getInstance().register(this)
            isRegistered = true
            CLog.i(TAG, "Subscriber registered successfully")
        } else {
            CLog.i(TAG, "Attempt to register Subscriber but it is already registered")
        }
    }

    fun unregister() {
        if (isRegistered) {
            BusProvider.getInstance().unregister(this)
            isRegistered = false
            CLog.i(TAG, "Subscriber unregistered successfully")
        } else {
            CLog.i(TAG, "Attempt to unregister Subscriber but it is not registered yet")
        }
    }

}
