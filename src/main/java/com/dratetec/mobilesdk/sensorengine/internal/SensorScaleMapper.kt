/*
 * Turns a DownsamplingConfig into a PabloConfig of per-sensor sampling periods, crash-detection
 * flags and the downsampling switch.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DownsamplingConfig
import app.sensor.PabloConfig
import app.sensor.PabloRepository

/** Maps a [FlightConfig] to a [PabloConfig] of sampling periods; no config gives `null`. */
internal class SensorScaleMapper(
    private val owner: PabloRepository
) {
    /**
     * Each period is 1.0 divided by the configured rate, e.g. 50 Hz gives 0.02; a rate of 0 gives
     * Infinity rather than an exception.
     */
    fun map(config: DownsamplingConfig?, recordingEnabled: Boolean): PabloConfig? =
        config?.let {
            // Both crash flags are set only when the config asks for them and recordingEnabled is
            // true; the last argument is always false.
            PabloConfig(
                1.0 / it.accelerometerDownsamplingHz,
                1.0 / it.calibratedMagnetometerDownsamplingHz,
                1.0 / it.gravityDownsamplingHz,
                1.0 / it.gyroscopeDownsamplingHz,
                1.0 / it.pressureDownsamplingHz,
                1.0 / it.quaternionDownsamplingHz,
                1.0 / it.rawMagnetometerDownsamplingHz,
                1.0 / it.userAccelerationDownsamplingHz,
                it.detectCrash && recordingEnabled,
                it.detectCrashWithoutGps && recordingEnabled,
                it.performDownsampling,
                false,
            )
        }
}
