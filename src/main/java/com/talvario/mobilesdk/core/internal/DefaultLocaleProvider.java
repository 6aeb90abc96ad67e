/*
 * Reports the JVM default locale in Locale.toString form, for example en_US for Locale.US, reading
 * it again on each call so locale changes are seen.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class DefaultLocaleProvider implements LocaleInfo {
    @Override
    public String getLocaleName() {
        String localeName = Locale.getDefault().toString();
        Intrinsics.checkNotNullExpressionValue(localeName, "toString(...)");
        return localeName;
    }
}
