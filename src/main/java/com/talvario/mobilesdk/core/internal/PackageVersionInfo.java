/*
 * Exposes the version name from a PackageInfo, never returning null.
 */
package com.talvario.mobilesdk.core.internal;

import android.content.pm.PackageInfo;

public final class PackageVersionInfo implements AppVersionNameSource {
    private final PackageInfo packageInfo;

    public PackageVersionInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public String getVersionName() {
        String string = this.packageInfo.versionName;
        // A null versionName becomes the empty string.
        return string == null ? "" : string;
    }
}
