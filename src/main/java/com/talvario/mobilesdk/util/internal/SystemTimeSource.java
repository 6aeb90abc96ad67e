/*
 * TimeSource that reads wall-clock milliseconds since the epoch.
 */
package com.talvario.mobilesdk.util.internal;

public final class SystemTimeSource implements TimeSource {


  public long getCurrentTimeMillis() {
    return System.currentTimeMillis();
  }
}
