/*
 * Shared constants: FLAG_NONE is 0, and the three durations are in milliseconds, namely 900000,
 * 15000 and 5000.
 */
package app.sensor;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
    public static final int FLAG_NONE = 0;
    public static final long FIFTEEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(15);
    public static final long FIFTEEN_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(15);
    public static final long FIVE_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(5);
}
