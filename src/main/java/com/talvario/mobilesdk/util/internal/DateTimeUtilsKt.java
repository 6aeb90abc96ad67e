/*
 * Converts between epoch seconds, ISO-8601 strings and java.time values using the JDK parsers and
 * formatters. The fromEpochSecond methods read an instant in UTC, and the zone variant then moves
 * it to the requested zone. fromEpochSecondDouble truncates its argument first and reuses the UTC
 * variant. The format and parse methods work in pairs, each parser reading back what its formatter
 * writes: formatInstant with parseInstant, formatLocalDate with parseLocalDate, and formatDateTime
 * with parseIsoDateTime.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class DateTimeUtilsKt {
   public static final ZonedDateTime fromEpochSecondInZone(long $this$fromEpochSecondInZone, ZoneId offset) {
      Intrinsics.checkNotNullParameter(offset, "offset");
      // The instant is read in UTC and then moved to the given zone, so two zones give the same
      // instant with different local times.
      ZonedDateTime dateTime = Instant.ofEpochSecond($this$fromEpochSecondInZone).atZone(ZoneOffset.UTC).withZoneSameInstant(offset);
      Intrinsics.checkNotNullExpressionValue(dateTime, "withZoneSameInstant(...)");
      return dateTime;
   }

   public static final ZonedDateTime fromEpochSecondDouble(double $this$fromEpochSecondDouble) {
      // The cast truncates toward zero, so 1.9 becomes 1 and -1.5 becomes -1. NaN becomes 0, and
      // values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE, which
      // Instant.ofEpochSecond rejects with DateTimeException.
      return fromEpochSecondUtc((long)$this$fromEpochSecondDouble);
   }

   public static final ZonedDateTime fromEpochSecondUtc(long $this$fromEpochSecondUtc) {
      ZonedDateTime dateTime = Instant.ofEpochSecond($this$fromEpochSecondUtc).atZone(ZoneOffset.UTC);
      Intrinsics.checkNotNullExpressionValue(dateTime, "atZone(...)");
      return dateTime;
   }

   // Bit 0 of the mask means the zone was omitted and UTC is used.
   public static ZonedDateTime fromEpochSecondInZone$default(long epochSecond, ZoneId zone, int mask, Object marker) {
      if ((mask & 1) != 0) {
         zone = ZoneOffset.UTC;
			Intrinsics.checkNotNullExpressionValue(zone, "UTC");
      }
		return fromEpochSecondInZone(epochSecond, zone);
	}

   public static final ZonedDateTime parseIsoDateTime(String $this$parseIsoDateTime) {
		Intrinsics.checkNotNullParameter($this$parseIsoDateTime, "<this>");
      // ISO_DATE_TIME makes both the offset and the bracketed zone ID optional, but a
      // ZonedDateTime needs one of them, so text with neither throws DateTimeParseException.
      ZonedDateTime parse = ZonedDateTime.parse($this$parseIsoDateTime, DateTimeFormatter.ISO_DATE_TIME);
		Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
		return parse;
   }

   public static final String formatInstant(Instant $this$formatInstant) {
		Intrinsics.checkNotNullParameter($this$formatInstant, "<this>");
      // Instant.toString gives UTC ISO-8601 text ending in Z, with fractional seconds only when
      // they are nonzero.
      String instant = $this$formatInstant.toString();
		Intrinsics.checkNotNullExpressionValue(instant, "toString(...)");
		return instant;
   }

   public static final String formatLocalDate(LocalDate $this$formatLocalDate) {
		Intrinsics.checkNotNullParameter($this$formatLocalDate, "<this>");
      // ISO_LOCAL_DATE writes yyyy-MM-dd, and years past 9999 get a leading plus sign.
      String localDate = $this$formatLocalDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
		Intrinsics.checkNotNullExpressionValue(localDate, "format(...)");
		return localDate;
   }

   public static final String formatDateTime(ZonedDateTime $this$formatDateTime) {
		Intrinsics.checkNotNullParameter($this$formatDateTime, "<this>");
      // The offset is always written, and a region zone also adds its ID in square brackets, which
      // parseIsoDateTime restores.
      String dateTime = $this$formatDateTime.format(DateTimeFormatter.ISO_DATE_TIME);
		Intrinsics.checkNotNullExpressionValue(dateTime, "format(...)");
		return dateTime;
   }

   public static final Instant parseInstant(String $this$parseInstant) {
		Intrinsics.checkNotNullParameter($this$parseInstant, "<this>");
      Instant parse = Instant.parse($this$parseInstant);
		Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
		return parse;
   }

   public static final LocalDate parseLocalDate(String $this$parseLocalDate) {
		Intrinsics.checkNotNullParameter($this$parseLocalDate, "<this>");
      LocalDate parse = LocalDate.parse($this$parseLocalDate, DateTimeFormatter.ISO_LOCAL_DATE);
		Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
		return parse;
   }
}
