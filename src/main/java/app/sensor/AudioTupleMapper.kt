/*
 * Converts each incoming OsAudioState into an AudioTuple and passes it to the downstream
 * collector, stamping it with the engine timestamp read from audioSource.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.AudioTuple
import kotlinx.coroutines.flow.FlowCollector

class AudioTupleMapper(
    val downstream: FlowCollector<Any?>,
    val audioSource: AudioStateCollector
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The unchecked cast throws ClassCastException if the upstream flow emits anything other
        // than an OsAudioState.
        val state: OsAudioState = value as OsAudioState
        // The route flags are checked in priority order, so a state with headphones connected and
        // speakerphone on yields HEADPHONES; DEFAULT applies only when all four flags are false.
        val route =
            if (state.headphonesConnected) {
                AudioTuple.AudioRoute.HEADPHONES
            }
            else if (state.speakerphoneOn) {
                AudioTuple.AudioRoute.SPEAKERPHONE
            }
            else if (state.bluetoothA2dpOn) {
                AudioTuple.AudioRoute.BLUETOOTHA_2DP
            }
            else if (state.bluetoothHeadsetConnected) {
                AudioTuple.AudioRoute.BLUETOOTH_HEADSET
            }
            else {
                AudioTuple.AudioRoute.DEFAULT
            }

        // Any mode code outside 0 to 4, for example 7 or -1, maps to UNKNOWN rather than failing.
        val audioMode =
            when (state.audioMode) {
                0    -> AudioTuple.AudioMode.NORMAL
                1    -> AudioTuple.AudioMode.RINGTONE
                2    -> AudioTuple.AudioMode.IN_CALL
                3    -> AudioTuple.AudioMode.IN_COMMUNICATION
                4    -> AudioTuple.AudioMode.CALL_SCREENING
                else -> AudioTuple.AudioMode.UNKNOWN
            }

        val count: Long = this.audioSource.filterEngineTimeProvider.timestamp

        this.downstream.emit(AudioTuple(route, state.outputVolume.toFloat(), state.musicPlaying, audioMode, count))
    }
}
