/*
 * Declares info and warn messages, a field-map entry and a tagged value.
 */
package app.sensor;

import java.util.Map;

/// Lightweight logger abstraction.
public interface Logger {
    void info(String msg);

    void logFields(Map<String, ? extends Object> fields);

    void warn(String msg);

    void logValue(String tag, Object value);
}
