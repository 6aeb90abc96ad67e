/*
 * Stand-in for the Java face of the native filter engine (libFilterEngine), which can't be had:
 * asked whether another engine instance already runs on this device.
 */
package com.talvario.FilterEngine;

public interface DuplicateListener {
    boolean onDuplicateEngineDetected();
}
