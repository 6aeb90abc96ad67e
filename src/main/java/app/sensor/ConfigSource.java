/*
 * Supplies the LocationPermission value that callers of getConfig work with.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.LocationPermission;

public interface ConfigSource {
    LocationPermission getConfig();
}
