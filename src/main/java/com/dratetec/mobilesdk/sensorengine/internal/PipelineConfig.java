package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Which processing pipeline the recording runs. The order matters: the heartbeat and the config
 * tuple report ordinal 0, 1 and 2 as "b", "dual" and "unified".
 */
public enum PipelineConfig {
    B,
    DUAL,
    UNIFIED
}
