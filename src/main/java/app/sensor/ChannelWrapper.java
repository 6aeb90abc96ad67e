/*
 * Wraps a coroutine send channel in a CrashEventDelegate for callers.
 */
package app.sensor;


public interface ChannelWrapper {
    CrashEventDelegate wrapChannel(kotlinx.coroutines.channels.SendChannel delegate);
}
