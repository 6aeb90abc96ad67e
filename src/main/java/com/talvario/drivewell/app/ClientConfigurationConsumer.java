/*
 * Forwards RxJava emissions to DwApp handlers chosen by a fixed mode: a fetched client
 * configuration, the error of that fetch, or an impact-detected flag.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.app.configuration.ClientConfiguration;

public final class ClientConfigurationConsumer implements Consumer {
    public final DwApp app;
    public final int mode;

    public ClientConfigurationConsumer(DwApp dwApp, int mode) {
        this.mode = mode;
        this.app = dwApp;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        DwApp dwApp = this.app;
        // The cast depends on the mode, so a consumer built with mode 0 must only receive
        // ClientConfiguration and one with mode 1 only Throwable, or a ClassCastException follows.
        switch (mode) {
            case 0:
                DwApp.onUserConfigFetched(dwApp, (ClientConfiguration) value);
                return;
            case 1:
                DwApp.onUserConfigError(dwApp, (Throwable) value);
                return;
            default:
                DwApp.onImpactDetectedEvent(dwApp, (Boolean) value);
                return;
        }
    }
}
