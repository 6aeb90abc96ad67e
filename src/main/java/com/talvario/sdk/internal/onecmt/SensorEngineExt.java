/*
 * Extends EngineComponents with getEnabled, a Flow of Boolean values.
 */
package com.talvario.sdk.internal.onecmt;

import app.network.EngineComponents;

import kotlinx.coroutines.flow.Flow;

public interface SensorEngineExt extends EngineComponents {

    Flow<Boolean> getEnabled();

}
