/*
 * Reads battery level and charge status from the sticky battery-changed broadcast, fetching it
 * anew on each call under the instance lock.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

public final class BatteryStatus implements BatteryInfo {
    public final StickyIntentFetcher stickyIntentFetcher;

    public BatteryStatus(StickyIntentFetcher stickyIntentFetcher) {
        Intrinsics.checkNotNullParameter(stickyIntentFetcher, "stickyIntentFetcher");
        this.stickyIntentFetcher = stickyIntentFetcher;
    }

    @Override // app.sensor.BatteryInfo
    public float getBatteryLevel() {
        float level;
        // Both methods lock on this, so their fetches never overlap on the same instance.
        synchronized (this) {
            Intent intent = this.stickyIntentFetcher.getStickyIntent("android.intent.action.BATTERY_CHANGED");
            // Level is level divided by scale, so 57 over 100 gives 0.57. With no sticky intent
            // the method reports 1.0.
            level = intent != null ? (float) intent.getIntExtra("level", -1) / intent.getIntExtra("scale", -1) : 1.0f;
        }
        return level;
    }

    @Override // app.sensor.BatteryInfo
    public boolean isLowPower() {
        // True when the status is charging or full; with no intent, status -1 gives false.
        boolean chargingOrFull;
        synchronized (this) {
            Intent intent = this.stickyIntentFetcher.getStickyIntent("android.intent.action.BATTERY_CHANGED");
            int status = -1;
            if (intent != null) {
                status = intent.getIntExtra("status", -1);
            }
            // Only these two BatteryManager states count; discharging, not charging and unknown
            // all give false.
            chargingOrFull = status == android.os.BatteryManager.BATTERY_STATUS_CHARGING || status == android.os.BatteryManager.BATTERY_STATUS_FULL;
        }
        return chargingOrFull;
    }
}
