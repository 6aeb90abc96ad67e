package com.talvario.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time zone texts sent to the backend.
 */
public final class TimeZoneUtils {
    /** ISO 8601 date-time with zone offset, e.g. 2024-05-01T12:00:00+0100. */
    public static final SimpleDateFormat ISO_8610_DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    private TimeZoneUtils() {
    }

    /** The device's zone id with its UTC offset at the given time, daylight saving included, e.g. "Europe/London +01:00". */
    public static String getTZStringWithDST(long timeMillis) {
        TimeZone tz = TimeZone.getDefault();
        int offsetMinutes = tz.getOffset(timeMillis) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        int abs = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%s %c%02d:%02d", tz.getID(), sign, abs / 60, abs % 60);
    }
}
