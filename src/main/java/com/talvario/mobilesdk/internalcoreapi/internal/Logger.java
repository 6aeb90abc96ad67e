/*
 * Logging contract with five severity levels, each taking a tag, a message, a map of extra strings
 * and an optional throwable. LoggerDefaults holds static bridges used when a Kotlin caller omits
 * trailing arguments. Each bridge checks the mask bits, substitutes an empty map or null, then
 * forwards to the matching interface method on the given logger.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

import java.util.Map;

import kotlin.collections.MapsKt;

public interface Logger {

  void logWtf(String tag, String message, Map<String, String> extras, Throwable error);

  void logDebug(String tag, String message, Map<String, String> extras, Throwable error);

  void logWarn(String tag, String message, Map<String, String> extras, Throwable error);

  void logInfo(String tag, String message, Map<String, String> extras, Throwable error);

  void logError(String tag, String message, Map<String, String> extras, Throwable error);

  /**
   * All five helpers share one mask layout: bit 4 stands for omitted extras and bit 8 for an
   * omitted error, while tag and message are always passed through as given.
   */
  final class LoggerDefaults {
    public static void logDebug(Logger logger, String tag, String message, Map map, Throwable error, int mask, Object handler) {
      // A non-null handler means a super call with default arguments was requested, which these
      // bridges refuse by throwing.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: d");
      }
      Map extras = map;
      // Example: mask 12 sets both bits, so logDebug(tag, msg) reaches the logger with an empty
      // map and a null cause; mask 4 replaces the extras but keeps the passed error.
      if ((mask & 4) != 0) {
        extras = MapsKt.emptyMap();
      }
      Throwable cause = error;
      // Checked independently of bit 4, so an error can be defaulted while explicit extras are
      // kept.
      if ((mask & 8) != 0) {
        cause = null;
      }
      logger.logDebug(tag, message, extras, cause);
    }

    public static void logError(Logger logger, String tag, String message, Map map, Throwable error, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: e");
      }
      Map extras = map;
      if ((mask & 4) != 0) {
        extras = MapsKt.emptyMap();
      }
      Throwable cause = error;
      if ((mask & 8) != 0) {
        cause = null;
      }
      logger.logError(tag, message, extras, cause);
    }

    public static void logInfo(Logger logger, String tag, String message, Map map, Throwable error, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: i");
      }
      Map extras = map;
      if ((mask & 4) != 0) {
        extras = MapsKt.emptyMap();
      }
      Throwable cause = error;
      if ((mask & 8) != 0) {
        cause = null;
      }
      logger.logInfo(tag, message, extras, cause);
    }

    public static void logWarn(Logger logger, String tag, String message, Map map, Throwable error, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: w");
      }
      Map extras = map;
      if ((mask & 4) != 0) {
        extras = MapsKt.emptyMap();
      }
      Throwable cause = error;
      if ((mask & 8) != 0) {
        cause = null;
      }
      logger.logWarn(tag, message, extras, cause);
    }

    public static void logWtf(Logger logger, String tag, String message, Map map, Throwable error, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: wtf");
      }
      Map extras = map;
      if ((mask & 4) != 0) {
        extras = MapsKt.emptyMap();
      }
      Throwable cause = error;
      if ((mask & 8) != 0) {
        cause = null;
      }
      logger.logWtf(tag, message, extras, cause);
    }
  }
}
