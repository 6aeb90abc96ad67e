/*
 * RxJava Consumer for a client configuration fetch made by DwApp.Subscriber: mode 0 handles the
 * fetched configuration and any other mode the failure, both on the held subscriber.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.app.configuration.ClientConfiguration;

public final class SubscriberConfigConsumer implements Consumer {
    public final DwApp.Subscriber subscriber;
    public final int mode;

    public SubscriberConfigConsumer(DwApp.Subscriber subscriber, int mode) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        DwApp.Subscriber subscriber = this.subscriber;
        // Build the success consumer with mode 0 and the error consumer with any other mode, since
        // the value is cast accordingly.
        switch (mode) {
            case 0:
                DwApp.Subscriber.handleLogoutConfigSuccess(subscriber, (ClientConfiguration) value);
                return;
            default:
                DwApp.Subscriber.handleLogoutConfigError(subscriber, (Throwable) value);
                return;
        }
    }
}
