/*
 * Puts the current time in milliseconds behind an interface.
 */
package com.talvario.mobilesdk.util.internal;

public interface TimeSource {

  long getCurrentTimeMillis();
}
