/*
 * Converts a ZonedDateTime to and from epoch milliseconds, mapping null to null in both
 * directions.
 */
package com.talvario.mobilesdk.util.internal;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;

public final class EpochMillisDateTimeConverter {
   public final Long toEpochMillis(ZonedDateTime value) {
      if (value != null) {
         ChronoZonedDateTime utcDateTime = value.withZoneSameInstant(ZoneOffset.UTC);
         if (utcDateTime != null) {
            Instant instant = utcDateTime.toInstant();
            if (instant != null) {
               // Precision below one millisecond is lost, and toEpochMilli throws
               // ArithmeticException if the result overflows a long.
               return instant.toEpochMilli();
            }
         }
      }

      return null;
   }

   public final ZonedDateTime toZonedDateTime(Long value) {
      // The result is always in UTC, so only the instant survives a round trip, not the original
      // zone.
      return value != null ? Instant.ofEpochMilli(value.longValue()).atZone(ZoneOffset.UTC) : null;
   }
}
