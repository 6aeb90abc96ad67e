package com.talvario.mobilesdk.core.internal;

import java.util.Map;

/**
 * Registry of the SDK modules in use and their versions, by name.
 */
public interface SdkVersions {
    void register(String sdkName, String sdkVersion);

    Map<String, String> getRegisteredSdks();

    default void putValue(String sdkName, String sdkVersion) {
        register(sdkName, sdkVersion);
    }

    default Map<String, String> getValues() {
        return getRegisteredSdks();
    }
}
