package com.talvario.drivewell.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.talvario.sdk.CLog;

/**
 * Checks on the main handler whether a newer app version is available. No store or server in
 * these sources advertises app versions, so the check can only report the installed version.
 */
public class UpdateChecker {
    public static final String TAG = "UpdateChecker";

    public UpdateChecker(final Context context, Handler handler) {
        handler.post(() -> {
            try {
                String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                CLog.i(TAG, "Installed version " + installed + "; no update source configured");
            } catch (PackageManager.NameNotFoundException e) {
                CLog.e(TAG, "Own package not found", e);
            }
        });
    }
}
