package com.talvario.sdk.internal.wifi;

import kotlinx.coroutines.flow.d0_2;

public interface WiFiConnectionFlow {
    /**
     * Returns the flow that holders of this interface observe for the current connection state.
     */
    d0_2 getState();

    /**
     * Replaces the state exposed through getState with the given value.
     */
    void update(WiFiConnectionState wiFiConnectionState);
}
