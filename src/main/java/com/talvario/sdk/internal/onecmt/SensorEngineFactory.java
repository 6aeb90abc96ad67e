/*
 * Declares how an EngineComponents instance is produced from a given SensorEngineConfiguration.
 */
package com.talvario.sdk.internal.onecmt;

import app.network.EngineComponents;
import app.network.SensorEngineConfiguration;

public interface SensorEngineFactory {

    EngineComponents createSensorEngine(SensorEngineConfiguration config);

}
