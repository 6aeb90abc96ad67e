package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition

/**
 * Equivalence for consecutive state transitions: two transitions count as the same when they lead
 * to the same state, whatever their reason or drive-recording action.
 */
internal object StateTransitionComparator : (StateTransition, StateTransition) -> Boolean {
    override fun invoke(old: StateTransition, new: StateTransition): Boolean = old.newState == new.newState
}
