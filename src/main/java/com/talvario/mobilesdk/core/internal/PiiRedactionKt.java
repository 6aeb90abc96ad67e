package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers; note that hashForLog calls redactPrefix and redactPrefix calls hashForLog on
 * the redacter.
 */
public final class PiiRedactionKt {
    public static final String hashForLog(String str, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        // Delegates to redactPrefix, so the output depends on that redacter method.
        return piiRedacter.redactPrefix(str);
    }

    public static final String hashSuffix(String str, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.hashSuffix(str);
    }

    public static final String lastFour(String str, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.lastFour(str);
    }

    public static final String redactAll(String str, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.redactAll(str);
    }

    public static final String redactPrefix(String str, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        // Delegates to hashForLog, so the output depends on that redacter method.
        return piiRedacter.hashForLog(str);
    }
}
