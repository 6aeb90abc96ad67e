/*
 * Single-method contract turning any Throwable into a NetworkError of HTTP code and message.
 */
package app.network;

public interface ErrorMapper { NetworkError mapError(Throwable th); }
