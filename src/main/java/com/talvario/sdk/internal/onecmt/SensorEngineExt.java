package com.talvario.sdk.internal.onecmt;

import app.network.EngineComponents;

import kotlinx.coroutines.flow.h_2;

/**
 * An EngineComponents that also exposes its enabled state as a flow.
 */
public interface SensorEngineExt extends EngineComponents {

    h_2 getEnabled();

}
