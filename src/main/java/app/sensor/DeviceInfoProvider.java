/*
 * Source of the device manufacturer and model names as strings.
 */
package app.sensor;

public interface DeviceInfoProvider {
    String getManufacturer();

    String getModel();
}
