package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

import com.dratetec.recording.pablo.Pablo;

/**
 * Sensor samples that are fed to the Pablo down-sampler.
 */
public interface DownSampled {
    void downSample(Pablo downSampler);
}
