/*
 * Its shouldSuppress answer is fed by trip start and stop calls, speed samples, geofence exits and
 * the scope given to runIn.
 */
package com.talvario.sdk.internal.phoneonly;

import kotlinx.coroutines.CoroutineScope;

public interface PhoneOnlyWiFiSuppressor {
    void addSpeed(float speed);

    void clear();

    void geofenceExit();

    boolean isEnabled();

    void runIn(CoroutineScope coroutineScope);

    boolean shouldSuppress();

    void startTrip();

    void stopTrip();
}
