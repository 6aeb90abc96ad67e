/*
 * Polls the device's audio routing in an endless loop, emitting one OsAudioState snapshot to the
 * collector and then waiting pollIntervalMillis before the next. The loop ends only when the
 * collecting coroutine is cancelled, which can happen at emit or at delay.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.media.AudioManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.AudioRouteFlowSource
import app.sensor.OsAudioState

class AudioStateMonitor(
    private val monitor: AudioRouteFlowSource,
    private val pollIntervalMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<OsAudioState>) -> Unit {
    override suspend operator fun invoke(flow: FlowCollector<OsAudioState>) {
        while (true) {
            val adapter = monitor.bluetoothAdapter
            var nativeBluetoothA2dpOn = false
            if (adapter != null) {
                // On API 31 and later the Bluetooth check runs only when BLUETOOTH_CONNECT is
                // accepted, and on earlier levels it always runs; with no adapter or no permission
                // the flag stays false.
                val canCheck =
                    !monitor.buildMaster.isApi31OrLater() ||
                            monitor.permissionChecker.accepts(Manifest.permission.BLUETOOTH_CONNECT)

                if (canCheck) {
                    // Any headset-profile state other than disconnected, such as connecting,
                    // counts as true.
                    nativeBluetoothA2dpOn = adapter.getProfileConnectionState(
                        BluetoothProfile.HEADSET
                    ) != BluetoothAdapter.STATE_DISCONNECTED
                }
            }

            val audioManager = monitor.audioManager
            // The reported volume comes from the music stream while music is active and from the
            // voice-call stream otherwise.
            val state = OsAudioState(
                audioManager.isWiredHeadsetOn,
                audioManager.isSpeakerphoneOn,
                audioManager.isBluetoothA2dpOn,
                nativeBluetoothA2dpOn,
                audioManager.isMusicActive,
                audioManager.getStreamVolume(
                    if (audioManager.isMusicActive) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL
                ),
                audioManager.mode
            )
            flow.emit(state)
            delay(pollIntervalMillis)
        }
    }
}
