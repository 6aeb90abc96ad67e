/*
 * Exposes a Wi-Fi connection state as a StateFlow and accepts updates to it.
 */
package com.talvario.sdk.internal.wifi;

import kotlinx.coroutines.flow.StateFlow;

public interface WiFiConnectionFlow {
    StateFlow<WiFiConnectionState> getState();

    void update(WiFiConnectionState wiFiConnectionState);
}
