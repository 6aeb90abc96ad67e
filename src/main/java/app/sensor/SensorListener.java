/*
 * A LogSink that can also register another LogSink and be stopped.
 */
package app.sensor;

import app.network.LogSink;

public interface SensorListener extends LogSink {
    void register(LogSink listener);

    void stop();
}
