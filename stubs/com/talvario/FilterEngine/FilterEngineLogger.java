/*
 * Stand-in for the Java face of the native filter engine (libFilterEngine), which can't be had:
 * the engine hands its log lines to this callback.
 */
package com.talvario.FilterEngine;

public interface FilterEngineLogger {
    void logFilterEngine(int logLevel, String message);
}
