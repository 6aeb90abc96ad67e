/*
 * Adapts the core SdkVersions store to the SettingsStore interface, passing reads and writes
 * straight through to the held instance.
 */
package com.talvario.sdk.internal.onecmt;

import kotlin.jvm.internal.Intrinsics;

import app.network.SettingsStore;

import com.talvario.mobilesdk.core.internal.SdkVersions;

import java.util.Map;

public final class SensorEngineSdkVersionsImpl implements SettingsStore {

    private final SdkVersions coreSdkVersions;

    public SensorEngineSdkVersionsImpl(SdkVersions coreSdkVersions) {
        Intrinsics.checkNotNullParameter(coreSdkVersions, "coreSdkVersions");
        this.coreSdkVersions = coreSdkVersions;
    }

    @Override
    public Map<String, String> getValues() {
        // Returns whatever map the core store gives back, with no copy or filtering here.
        return this.coreSdkVersions.getValues();
    }

    @Override
    public void putValue(String sdkName, String sdkVersion) {
        Intrinsics.checkNotNullParameter(sdkName, "sdkName");
        Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
        // Both name and version must be non-null; the checks above throw before the core store is
        // touched.
        this.coreSdkVersions.putValue(sdkName, sdkVersion);
    }
}
