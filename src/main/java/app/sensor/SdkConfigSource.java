/*
 * Exposes SDK configuration as a StateFlow of string-keyed value maps.
 */
package app.sensor;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public interface SdkConfigSource {
    StateFlow<Map<String, Object>> getConfigFlow();
}
