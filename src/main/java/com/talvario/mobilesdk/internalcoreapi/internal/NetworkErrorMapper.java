/*
 * Turns a thrown error into a NetworkError code and message.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

public interface NetworkErrorMapper {

  NetworkError toNetworkError(Throwable error);
}
