package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorPlaybackController

internal class PlaybackStateCollectLambda(
    val playback: SensorPlaybackController,
) {        suspend operator fun invoke() {
        // Suspends until the playback state flow completes, passing each event to the handler.
        playback.stateFlow().collect { PlaybackUriEventHandler(playback).invoke(it) }
    }
    }
