/*
 * Converts the internal config into an UploadConfiguration that carries only the maximum tick
 * upload file size.
 */
package com.talvario.sdk;

import app.network.UploadConfiguration;

public final class InternalConfigExtensionsKt {
    public static final UploadConfiguration toSensorEngineUploadConfiguration(InternalConfigExtensions config) {
        UploadConfiguration uploadConfiguration = new UploadConfiguration(config.getMaxTickUploadFileSize());
        return uploadConfiguration;
    }
}
