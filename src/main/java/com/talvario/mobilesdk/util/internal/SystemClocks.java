/*
 * Builds the UTC clock and the default-zone system clock once and returns those same instances
 * afterwards.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.time.Clock;

public final class SystemClocks implements ClockProvider {
    private final Clock utcClock;
    private final Clock defaultZoneClock;

    public SystemClocks() {
        Clock systemUTC = Clock.systemUTC();
        Intrinsics.checkNotNullExpressionValue(systemUTC, "systemUTC(...)");
        this.utcClock = systemUTC;
        // The default zone is read at construction, so this clock does not see a later change of
        // the device time zone.
        Clock systemDefaultZone = Clock.systemDefaultZone();
        Intrinsics.checkNotNullExpressionValue(systemDefaultZone, "systemDefaultZone(...)");
        this.defaultZoneClock = systemDefaultZone;
    }



    public Clock getUtcClock() {
        return this.utcClock;
    }

    public Clock getDefaultZoneClock() {
        return this.defaultZoneClock;
    }
}
