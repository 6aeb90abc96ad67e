/*
 * Hands out one process-wide ThreadedBus, created when the class loads.
 */
package com.talvario.sdk.bus;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final ThreadedBus BUS = new ThreadedBus();

    public static Bus getInstance() {
        return BUS;
    }
}
