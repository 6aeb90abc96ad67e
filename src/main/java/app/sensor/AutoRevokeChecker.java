package app.sensor;

import android.content.pm.PackageManager;

/**
 * Auto-revoke state from API 30 on: 1 when the app is exempt from having its permissions revoked
 * while unused, 0 when the platform may revoke them (the heartbeat's isAutoRevokeWhitelisted).
 * Below API 30 NoAutoRevokeChecker is used instead.
 */
public final class AutoRevokeChecker implements AutoRevokePermissionChecker {
    public final PackageManager packageManager;
    /** The app being checked; the platform answers for the calling package itself. */
    public final AppApi appInfo;

    public AutoRevokeChecker(PackageManager packageManager, AppApi appInfo) {
        this.packageManager = packageManager;
        this.appInfo = appInfo;
    }

    @Override
    public int getCount() {
        return this.packageManager.isAutoRevokeWhitelisted() ? 1 : 0;
    }
}
