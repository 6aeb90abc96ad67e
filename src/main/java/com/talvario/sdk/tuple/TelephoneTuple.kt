/*
 * Records a phone call state as a "call_state" tuple.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock

internal data class TelephoneTuple(
        val callState: TelephoneEvent
) : WritableTuple("call_state") {
    /**
     * Declared in the body, so data-class equals and copy ignore it.
     */
    val ts: Long = Clock.now()
    enum class TelephoneEvent {CALL_STATE_RINGING, CALL_STATE_OFFHOOK, CALL_STATE_IDLE, CALL_STATE_UNAVAILABLE}
}
