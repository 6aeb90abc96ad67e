package com.talvario.sdk.internal.onecmt;

import kotlinx.coroutines.A_2;

/**
 * Starts the sensor engine enabling work in the coroutine scope it is given.
 */
public interface SensorEngineEnabler {

    void runIn(A_2 scope);

}
