/*
 * Helpers for Android ScanResult lists that read the SSID across platform versions and cap a
 * list's length.
 */
package com.talvario.sdk.internal.types;

import android.net.wifi.ScanResult;
import android.os.Build;

import java.util.List;

public final class WiFiScanListKt {

    static final String getSsidCompat(ScanResult $this$ssidCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the SSID is the string form of getWifiSsid, and String.valueOf
            // gives "null" when that is null.
            return String.valueOf($this$ssidCompat.getWifiSsid());
        }
        return $this$ssidCompat.SSID;
    }

    static final List<ScanResult> subList(List<ScanResult> $this$subList, int maxResults) {
        // Returns a view of the first maxResults entries, or the whole list when it is shorter; a
        // negative maxResults makes subList throw.
        return maxResults <= $this$subList.size() ? $this$subList.subList(0, maxResults) : $this$subList;
    }
}
