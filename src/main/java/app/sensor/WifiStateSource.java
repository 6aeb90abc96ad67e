/*
 * Read-only view of Wi-Fi state: connection info, enablement, feature checks, scan results and a
 * config lookup by key.
 */
package app.sensor;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public interface WifiStateSource {
    WifiInfo getWifiInfo();

    String getWifiConfigValue(String payload);

    boolean hasWifiFeature(int blockType);

    boolean isWifiEnabled();

    List<ScanResult> getScanResults();

    /**
     * Returns a boxed Boolean, so its type allows null.
     */
    Boolean isConnected();
}
