/*
 * Converts a LocalDate to and from epoch milliseconds at UTC midnight, passing null through as
 * null in both directions.
 */
package com.talvario.mobilesdk.util.internal;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.chrono.ChronoLocalDateTime;

public final class EpochMillisDateConverter {
   public final Long toEpochMillis(LocalDate value) {
      if (value != null) {
         ChronoLocalDateTime startOfDay = value.atStartOfDay();
         if (startOfDay != null) {
            // For example, the day after the epoch gives 86400000.
            Instant instant = startOfDay.toInstant(ZoneOffset.UTC);
            if (instant != null) {
               return instant.toEpochMilli();
            }
         }
      }

      return null;

   }

   public final LocalDate toLocalDate(Long value) {

      if (value != null) {
         Instant instant = Instant.ofEpochMilli(value.longValue());
			// The time of day is dropped, so 86399999 maps back to the same epoch day as 0.
			return LocalDateTime.ofInstant(instant, ZoneOffset.UTC).toLocalDate();
      } else {
         return null;
      }
   }
}
