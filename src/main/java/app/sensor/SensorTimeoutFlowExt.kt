package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.TelephoneTuple

/**
 * Maps a telephony CALL_STATE_* code (1 ringing, 2 off-hook) to its telephone event; idle (0) and
 * a state that could not be read (-1, no phone-state permission) both give IDLE, as no call is
 * known then. The event is stamped with the filter engine's time later, by TelephoneEventMapper.
 */
@Suppress("UnusedReceiverParameter")
fun SensorTimeoutFlow.toCallState(callState: Int): TelephoneTuple.TelephoneEvent =
    when (callState) {
        1 -> TelephoneTuple.TelephoneEvent.RINGING
        2 -> TelephoneTuple.TelephoneEvent.OFFHOOK
        else -> TelephoneTuple.TelephoneEvent.IDLE
    }
