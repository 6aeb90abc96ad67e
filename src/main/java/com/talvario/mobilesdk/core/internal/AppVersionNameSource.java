package com.talvario.mobilesdk.core.internal;

/**
 * Version of the installed host app.
 */
public interface AppVersionNameSource {
    String getVersionName();
}
