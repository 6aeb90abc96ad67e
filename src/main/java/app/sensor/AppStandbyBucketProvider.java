/*
 * Reports the app's current standby bucket from UsageStatsManager through Countable.size(), so the
 * int returned is a bucket constant, not a count of anything.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.usage.UsageStatsManager;

public final class AppStandbyBucketProvider implements Countable {
    public final UsageStatsManager usageStatsManager;

    public AppStandbyBucketProvider(UsageStatsManager usageStatsManager) {
        Intrinsics.checkNotNullParameter(usageStatsManager, "usageStatsManager");
        this.usageStatsManager = usageStatsManager;
    }

    @Override
    public int size() {
         return this.usageStatsManager.getAppStandbyBucket(); }
}
