/*
 * Reports, as a 0 or 1 count, whether the app's own package is exempt from battery optimizations,
 * asking PowerManager again on each call.
 */
package app.sensor;

import android.content.Context;
import android.os.PowerManager;

public final class BatteryOptimizationChecker implements CountProvider {
    public final PowerManager powerManager;
    public final Context context;

    public BatteryOptimizationChecker(PowerManager powerManager, Context context) {
        this.powerManager = powerManager;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // 1 means the package is ignoring optimizations (exempt), and 0 means they apply.
        return this.powerManager.isIgnoringBatteryOptimizations(this.context.getPackageName()) ? 1 : 0;
    }
}
