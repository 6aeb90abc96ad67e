/*
 * Records the version registered under each SDK name, in insertion order.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkVersionRegistry implements SdkVersions {
    private final Map<String, String> sdkVersions = new LinkedHashMap<>();

    @Override
    public final void register(String sdkName, String sdkVersion) {
        Intrinsics.checkNotNullParameter(sdkName, "sdkName");
        Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
        // Registering a name again overwrites its version but keeps its first position, since
        // LinkedHashMap order ignores re-insertion.
        this.sdkVersions.put(sdkName, sdkVersion);
    }

    @Override
    public final Map<String, String> getRegisteredSdks() {
        // Returns the backing map itself, so later registrations show through it.
        return this.sdkVersions;
    }
}
