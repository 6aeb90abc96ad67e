/*
 * Immutable value pairing an HTTP status code with a nullable message, with Kotlin data-class
 * style accessors, copying, equality and string form.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

import kotlin.jvm.internal.Intrinsics;
public final class NetworkError {
  private final int httpCode;
  private final String message;

  public NetworkError(int httpCode, String message) {
    this.httpCode = httpCode;
    this.message = message;
  }

  /**
   * Bridge for copy with omitted arguments: mask bit 1 keeps this instance's code and bit 2 its
   * message; e.g. mask 2 with code 503 gives a copy with 503 and the old message.
   */
  public static NetworkError copy$default(NetworkError networkError, int httpCode, String message, int mask, Object handler) {
    int newHttpCode = httpCode;
    if ((mask & 1) != 0) {
      newHttpCode = networkError.httpCode;
    }
    if ((mask & 2) != 0) {
      message = networkError.message;
    }
    networkError.getClass();
    return new NetworkError(newHttpCode, message);
  }

  public final int component1() {
    return httpCode;
  }

  public final String component2() {
    return message;
  }

  public final NetworkError copy(int httpCode, String message) {
    return new NetworkError(httpCode, message);
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NetworkError)) {
      return false;
    }
    NetworkError networkError = (NetworkError) other;
    if (this.httpCode != networkError.httpCode) {
      return false;
    }
    return Intrinsics.areEqual(this.message, networkError.message);
  }

  public final int getHttpCode() {
    return httpCode;
  }

  public final String getMessage() {
    return message;
  }

  /**
   * Multiplies the code hash by 31 and adds the message hash, counting a null message as 0, so it
   * agrees with equals, which compares messages with null-tolerant equality.
   */
  public final int hashCode() {
    int result = Integer.hashCode(this.httpCode) * 31;
    String message = this.message;
    return result + (message == null ? 0 : message.hashCode());
  }

  public final String toString() {
    return new StringBuilder("NetworkError(httpCode=").append(this.httpCode).append(", message=").append(this.message).append(')').toString();
  }
}
