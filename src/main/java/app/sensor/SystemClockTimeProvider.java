package app.sensor;

import android.os.SystemClock;

import java.util.TimeZone;

/**
 * The device clock as the collectors read it: wall time, the elapsed-realtime clock that
 * recordings are timed by, and the local time zone's offset from UTC.
 */
public class SystemClockTimeProvider {

    /** Wall-clock time in Unix milliseconds. */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Nanoseconds since boot, the clock sensor events are stamped with. */
    public long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /** The local zone's offset from UTC at the given Unix time, in milliseconds. */
    public int timeZoneOffset(long timeMillis) {
        return TimeZone.getDefault().getOffset(timeMillis);
    }

    /** The local time zone's id, e.g. "Europe/London". */
    public String timeZone() {
        return TimeZone.getDefault().getID();
    }
}
