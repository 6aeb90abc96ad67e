/*
 * Immutable value holding the crash-assist base URL, with Kotlin data-class style copy,
 * component1, equals, hashCode and toString. Equality and hash depend only on the URL, so two
 * configs with the same string are interchangeable, including as map keys.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

public final class CrashAssistConfig {
    private final String crashAssistBaseUrl;

    /**
     * Bit 0 of the mask marks the URL as omitted: copy$default(c, null, 1, null) keeps c's URL,
     * while mask 0 uses str as given. The last argument is ignored.
     */
    public static CrashAssistConfig copy$default(CrashAssistConfig crashAssistConfig, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = crashAssistConfig.crashAssistBaseUrl;
        }
        return crashAssistConfig.copy(str);
    }

    public final String component1() {
        return this.crashAssistBaseUrl;
    }

    public final CrashAssistConfig copy(String crashAssistBaseUrl) {
        Intrinsics.checkNotNullParameter(crashAssistBaseUrl, "crashAssistBaseUrl");
        return new CrashAssistConfig(crashAssistBaseUrl);
    }

    /**
     * A null URL is rejected here and in copy, so hashCode never sees null.
     */
    public CrashAssistConfig(String crashAssistBaseUrl) {
        Intrinsics.checkNotNullParameter(crashAssistBaseUrl, "crashAssistBaseUrl");
        this.crashAssistBaseUrl = crashAssistBaseUrl;
    }

    public final String getCrashAssistBaseUrl() {
        return this.crashAssistBaseUrl;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashAssistConfig)) {
            return false;
        }
        CrashAssistConfig crashAssistConfig = (CrashAssistConfig) other;
        if (!Intrinsics.areEqual(this.crashAssistBaseUrl, crashAssistConfig.crashAssistBaseUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.crashAssistBaseUrl.hashCode();
    }

    public String toString() {
        return new StringBuilder("CmtCrashConfiguration(crashAssistBaseUrl=").append(this.crashAssistBaseUrl).append(')').toString();
    }
}
