/*
 * Reports Wi-Fi as usable only when the radio is enabled and the current connection has a network
 * id other than -1.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.net.wifi.WifiManager;

public final class WifiConnectionChecker implements EnabledCheck {
    public final WifiManager wifiManager;

    public WifiConnectionChecker(WifiManager wifiManager) {
        Intrinsics.checkNotNullParameter(wifiManager, "wifiManager");
        this.wifiManager = wifiManager;
    }

    @Override
    public final boolean isEnabled() {
        // Locks on this instance, so concurrent checks on one checker run one at a time.
        synchronized (this) {
            return wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getNetworkId() != -1;
        }
    }
}
