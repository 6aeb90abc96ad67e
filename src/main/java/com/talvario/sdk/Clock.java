package com.talvario.sdk;

import android.os.SystemClock;

/**
 * The SDK's time source: wall clock in milliseconds, plus the Android monotonic clocks.
 */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Time base of the filter engine's timestamps: the wall clock in milliseconds. */
    public static long getFilterEngineClock() {
        return now();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
