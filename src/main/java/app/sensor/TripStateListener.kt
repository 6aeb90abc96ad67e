package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData

/**
 * Told when the trip becomes active or inactive, and of every recorded state change while it is
 * active.
 */
interface TripStateListener {
    suspend fun onStateChanged(state: StateData)

    fun setActive(active: Boolean)
}
