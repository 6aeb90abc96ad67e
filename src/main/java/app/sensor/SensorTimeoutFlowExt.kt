package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.TelephoneTuple

/**
 * Maps a telephony CALL_STATE_* code (0 idle, 1 ringing, 2 off-hook) to a call-state tuple stamped
 * with the filter engine's time.
 */
fun SensorTimeoutFlow.toCallState(callState: Int): TelephoneTuple =
    TelephoneTuple(filterEngineTimeProvider.timestamp, TelephoneTuple.TelephoneEvent.values()[callState])
