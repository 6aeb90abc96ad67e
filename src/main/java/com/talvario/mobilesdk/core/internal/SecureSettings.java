package com.talvario.mobilesdk.core.internal;

/**
 * Read access to Settings.Secure values.
 */
public interface SecureSettings {
    String getSecureString(String settingName);
}
