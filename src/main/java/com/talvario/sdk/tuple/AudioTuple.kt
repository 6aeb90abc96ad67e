/*
 * Records one audio snapshot (route, output volume, music playback and audio mode) as a writable
 * tuple named audio_state.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock

internal data class AudioTuple(
    val audioRoute: AudioRoute,
    val outputVolume: Int,
    val musicPlaying: Boolean,
    val audioMode: AudioMode
) : WritableTuple("audio_state") {

    /**
     * Declared in the body, so ts is left out of equals, hashCode, toString and copy; each new
     * instance, including a copy, takes its own Clock.now().
     */
    val ts = Clock.now()

    enum class AudioRoute {
        HEADPHONES, DEFAULT, SPEAKERPHONE, BLUETOOTHA_2DP, BLUETOOTH_HEADSET, OTHER
    }

    enum class AudioMode {
        NORMAL,
        RINGTONE,
        IN_CALL,
        IN_COMMUNICATION,
        CALL_SCREENING,
        UNKNOWN;

        companion object {
            /**
             * Codes 0 to 4 map in order to the first five modes; any other value, such as -1 or 5,
             * gives UNKNOWN.
             */
            fun fromInt(value: Int): AudioMode {
                return when (value) {
                    0 -> NORMAL
                    1 -> RINGTONE
                    2 -> IN_CALL
                    3 -> IN_COMMUNICATION
                    4 -> CALL_SCREENING
                    else -> UNKNOWN
                }
            }
        }
    }

}
