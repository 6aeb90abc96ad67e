/*
 * Implements PhoneOnlyWiFiSuppressor with methods that do nothing. Both queries answer false, and
 * every trip, speed, geofence and clear call is ignored, so no state is ever kept.
 */
package com.talvario.sdk.internal.phoneonly;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class NoOpPhoneOnlyWiFiSuppressorImpl implements PhoneOnlyWiFiSuppressor {
    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public boolean isEnabled() {
        // Always false, because the class holds no fields that could change the answer.
        return false;
    }

    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public boolean shouldSuppress() {
        // Never asks to suppress, whatever speeds were passed to addSpeed before.
        return false;
    }

    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public void startTrip() {
    }

    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public void addSpeed(float speedKph) {
    }

    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public void stopTrip() {
    }

    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public void geofenceExit() {
    }

    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public void clear() {
    }

    @Override // com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
    public void runIn(CoroutineScope scope) {
        // Only the Kotlin null check runs, so a null scope is rejected with an exception even
        // though nothing is launched in it.
        Intrinsics.checkNotNullParameter(scope, "scope");
    }
}
