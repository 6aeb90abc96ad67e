/*
 * Immutable snapshot of audio output that Gson writes under the short names in the SerializedName
 * annotations. name() gives every instance the fixed label audio. All values come in through the
 * constructor and are only read afterwards.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

/**
 * Audio output state: route, volume, whether music plays, and the audio manager's mode.
 */
public final class AudioTuple extends BaseData implements Tuple, Labeled {
    /** Where audio is played. */
    public enum AudioRoute {
        /**
         * No constant carries SerializedName, so Gson writes each one by its constant name, and
         * renaming a constant changes the route value in the output.
         */
        HEADPHONES,
        SPEAKERPHONE,
        BLUETOOTHA_2DP,
        BLUETOOTH_HEADSET,
        DEFAULT
    }

    /** The audio manager's mode (AudioManager.MODE_* 0..4), UNKNOWN for any other. */
    public enum AudioMode {
        NORMAL,
        RINGTONE,
        IN_CALL,
        IN_COMMUNICATION,
        CALL_SCREENING,
        UNKNOWN
    }

    @SerializedName("route")
    private final AudioRoute route;

    @SerializedName("volume")
    private final float volume;

    @SerializedName("music_playing")
    private final boolean musicPlaying;

    @SerializedName("mode")
    private final AudioMode mode;

    @SerializedName("ts")
    private final long timestamp;

    /**
     * Stores each argument as given with no checks; a null route or mode is kept and returned by
     * its getter.
     */
    public AudioTuple(AudioRoute route, float volume, boolean musicPlaying, AudioMode mode, long timestamp) {
        this.route = route;
        this.volume = volume;
        this.musicPlaying = musicPlaying;
        this.mode = mode;
        this.timestamp = timestamp;
    }

    public final AudioRoute getRoute() {
        return route;
    }

    public final float getVolume() {
        return volume;
    }

    public final boolean getMusicPlaying() {
        return musicPlaying;
    }

    public final AudioMode getMode() {
        return mode;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public String name() {
        return "audio";
    }

    @Override
    public String toString() {
        // Lists every field in constructor order.
        return "AudioTuple(route=" + route + ", volume=" + volume + ", musicPlaying=" + musicPlaying
                + ", mode=" + mode + ", timestamp=" + timestamp + ')';
    }
}
