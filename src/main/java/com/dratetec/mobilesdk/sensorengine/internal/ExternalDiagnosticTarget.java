package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Where external diagnostics go: event data, both, or tick files. The order follows the pipeline
 * (B, DUAL, UNIFIED map to EventData, Dual, Tick).
 */
public enum ExternalDiagnosticTarget {
    EventData,
    Dual,
    Tick
}
