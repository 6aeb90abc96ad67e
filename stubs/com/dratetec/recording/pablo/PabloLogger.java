/*
 * Stand-in for the Pablo recording engine's logger interface (native library, not published).
 */
package com.dratetec.recording.pablo;

public interface PabloLogger {
}
