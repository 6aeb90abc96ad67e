/*
 * Reports the installed version code of the Play services package, or null when the package
 * manager cannot find that package.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;

import java.util.Map;

public final class PlayServicesVersionProvider implements VersionProvider {
    public final PackageManager packageManager;

    public PlayServicesVersionProvider(PackageManager packageManager) {
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        this.packageManager = packageManager;
    }

    @Override
    public final Integer getVersion() {
        Integer version;
        try {
            version = this.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged at info level with empty metadata and the exception, and
            // null is returned instead of throwing.
            Map map = kotlin.collections.MapsKt.emptyMap();
            SdkLogger.instance.logInfo(PlayServicesVersionProvider.class.getSimpleName(), "Play services missing from device.", map, e);
            version = null;
        }
        return version;
    }
}
