/*
 * Declares create(), which supplies the configuration a sensor engine is built from.
 */
package com.talvario.sdk.internal.onecmt;

import app.network.SensorEngineConfiguration;

public interface SensorEngineConfigFactory {

    SensorEngineConfiguration create();

}
