/*
 * Turns a map of named parameters into one string.
 */
package app.sensor;

import java.util.Map;

public interface ParamsFormatter {
    String format(Map<String, ? extends Object> params);
}
