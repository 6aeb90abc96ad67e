/*
 * Implements SensorQueries by reading the device clocks and the default time zone: wall-clock and
 * since-boot times in milli- and nanoseconds, the zone's ID, display name and UTC offset, and a
 * fixed-point value computed by the injected ValueConverter. The default zone is read again on
 * every call, so a zone change shows on the next call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DeviceClock extends SystemClockTimeProvider implements SensorQueries {

  public final ValueConverter encoder;

  public DeviceClock(ValueConverter valueConverter) {
    Intrinsics.checkNotNullParameter(valueConverter, "encoder");
    encoder = valueConverter;
  }

  @Override
  public int countBefore(long timeMillis) {
    // UTC offset in milliseconds at the given instant, including daylight saving when it applies
    // then.
    return TimeZone.getDefault().getOffset(timeMillis);
  }

  @Override
  public long getCountSince(long timeMillis) {
    ValueConverter valueConverter = encoder;
    // With FixedPointEncoder, 1500 becomes 1.5, scaling by 2^11 gives (1.5 + 1/4096) * 2048 =
    // 3072.5, and the cast truncates to 3072.
    double asDouble = valueConverter.toDouble(timeMillis);
    double scaled = valueConverter.scaleDouble(asDouble, 11);
    return (long) scaled;
  }

  @Override
  public long getFirstTimestamp() {
    // Nanoseconds since boot, counting deep sleep and unaffected by wall-clock changes.
    return SystemClock.elapsedRealtimeNanos();
  }

  @Override
  public String getDeviceModel() {
    String id = TimeZone.getDefault().getID();
    Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
    return id;
  }

  @Override
  public long getSessionId() {
    // Milliseconds since boot, counting deep sleep.
    return SystemClock.elapsedRealtime();
  }

  @Override
  public long getLastTimestamp() {
    // Wall-clock time expressed in nanoseconds; the precision is still whole milliseconds.
    return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
  }

  @Override
  public long getLatestId() {
    return System.currentTimeMillis();
  }

  @Override
  public int deleteOlderThan(long timeInMilliseconds) {
    // Offset in whole hours, truncated: a +5:30 zone gives 19,800,000 ms and then 5.
    long hours = TimeUnit.MILLISECONDS.toHours(countBefore(timeInMilliseconds));
    return (int) hours;
  }

  @Override
  public String getTrackingState() {
    TimeZone timeZone = TimeZone.getDefault();
    String displayName =
        timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), 0, Locale.US);
    Intrinsics.checkNotNullExpressionValue(displayName, "getDisplayName(...)");
    return displayName;
  }
}
