/*
 * Stand-in for the Pablo recording engine's delegate interface (com.dratetec.recording.pablo, a
 * native crash-detection and down-sampling library that is not published). Only what the
 * project's callers use: the engine hands its delegate to no one here.
 */
package com.dratetec.recording.pablo;

public interface PabloDelegate {
}
