package com.talvario.mobilesdk.core.internal;

/**
 * Version of the installed host app.
 */
public interface PackageInfo2 {
    String getVersionName();
}
