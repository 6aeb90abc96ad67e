package com.talvario.mobilesdk.core.internal;

/**
 * Receives the server's clock, in epoch milliseconds, as read from responses.
 */
public interface ServerTimeSink {
    void publish(long value);
}
