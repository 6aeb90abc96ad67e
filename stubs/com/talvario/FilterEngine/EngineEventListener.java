/*
 * Stand-in for the Java face of the native filter engine (libFilterEngine), which can't be had:
 * engine events and impacts (JSON) detected by the engine.
 */
package com.talvario.FilterEngine;

public interface EngineEventListener {
    int onEngineEvent(int event, int value);

    int onPhoneImpactEvent(String impact);

    int onTagImpactEvent(String impact);
}
