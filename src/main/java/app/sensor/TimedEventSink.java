/*
 * Callback taking one event as a timestamp plus named field values.
 */
package app.sensor;

import java.util.Map;

public interface TimedEventSink {
    void onEvent(long timestamp, Map<String, ?> fields);
}
