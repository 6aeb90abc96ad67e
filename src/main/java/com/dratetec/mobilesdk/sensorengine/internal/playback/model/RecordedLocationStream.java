package com.dratetec.mobilesdk.sensorengine.internal.playback.model;

/**
 * Which location stream a recorded fix came from: B is the location updates stream (also assumed
 * for fixes recorded without a stream), C the stream of fixes recorded on their own.
 */
public enum RecordedLocationStream {
    B,
    C
}
