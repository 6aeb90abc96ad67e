package com.talvario.mobilesdk.core.internal;

import E3.q9;

/**
 * Extension helpers; note that hashForLog calls redactPrefix and redactPrefix calls hashForLog on
 * the redacter.
 */
public final class PiiRedactionKt {
    public static final String hashForLog(String str, PiiRedacter piiRedacter) {
        q9.M(str, "<this>");
        q9.M(piiRedacter, "piiRedacter");
        // Delegates to redactPrefix, so the output depends on that redacter method.
        return piiRedacter.redactPrefix(str);
    }

    public static final String hashSuffix(String str, PiiRedacter piiRedacter) {
        q9.M(str, "<this>");
        q9.M(piiRedacter, "piiRedacter");
        return piiRedacter.hashSuffix(str);
    }

    public static final String lastFour(String str, PiiRedacter piiRedacter) {
        q9.M(str, "<this>");
        q9.M(piiRedacter, "piiRedacter");
        return piiRedacter.lastFour(str);
    }

    public static final String redactAll(String str, PiiRedacter piiRedacter) {
        q9.M(str, "<this>");
        q9.M(piiRedacter, "piiRedacter");
        return piiRedacter.redactAll(str);
    }

    public static final String redactPrefix(String str, PiiRedacter piiRedacter) {
        q9.M(str, "<this>");
        q9.M(piiRedacter, "piiRedacter");
        // Delegates to hashForLog, so the output depends on that redacter method.
        return piiRedacter.hashForLog(str);
    }
}
