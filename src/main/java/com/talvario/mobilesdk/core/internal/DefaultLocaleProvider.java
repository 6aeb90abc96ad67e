package com.talvario.mobilesdk.core.internal;

import E3.q9;

import java.util.Locale;

/**
 * Locale name comes from the JVM default at call time, so it follows later default changes.
 */
public final class DefaultLocaleProvider implements LocaleInfo {
    @Override
    public String getLocaleName() {
        String localeName = Locale.getDefault().toString();
        q9.L(localeName, "toString(...)");
        return localeName;
    }
}
