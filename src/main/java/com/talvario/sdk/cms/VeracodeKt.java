package com.talvario.sdk.cms;

/**
 * Log-injection guard: strips CR and LF from strings that come from outside (intent actions).
 */
public final class VeracodeKt {
    private VeracodeKt() {
    }

    public static String stripCrlf(String value) {
        return value == null ? null : value.replace("\r", "").replace("\n", "");
    }
}
