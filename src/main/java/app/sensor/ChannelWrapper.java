package app.sensor;

import kotlinx.coroutines.channels.m_2;

/**
 * Wraps a channel in a crash-event delegate.
 */
public interface ChannelWrapper {
    CrashEventDelegate wrapChannel(m_2 delegate);
}
