/*
 * Returns a device identifier string on request.
 */
package app.sensor;

public interface DeviceIdSource {
    String getDeviceId();
}
