/*
 * Supplies a UTC clock and a clock in the system default zone.
 */
package com.talvario.mobilesdk.util.internal;

import java.time.Clock;

public interface ClockProvider {

  Clock getUtcClock();

  Clock getDefaultZoneClock();
}
