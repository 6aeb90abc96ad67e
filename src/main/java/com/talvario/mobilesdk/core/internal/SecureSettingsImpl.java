/*
 * Reads named string values from Android's secure settings table through the ContentResolver it is
 * given.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.provider.Settings;

public final class SecureSettingsImpl implements SecureSettings {
    private final ContentResolver contentResolver;

    public SecureSettingsImpl(ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.contentResolver = contentResolver;
    }

    @Override
    public final String getSecureString(String settingName) {
        Intrinsics.checkNotNullParameter(settingName, "settingName");
        String string = Settings.Secure.getString(this.contentResolver, settingName);
        // Settings.Secure.getString returns null for an absent setting; this check then throws
        // NullPointerException, so callers never get null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
