package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers; note that hashForLog calls redactPrefix and redactPrefix calls hashForLog on
 * the redacter.
 */
public final class PiiRedactionKt {
    public static final String hashForLog(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        // Delegates to redactPrefix, so the output depends on that redacter method.
        return piiRedacter.redactPrefix(text);
    }

    public static final String hashSuffix(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.hashSuffix(text);
    }

    public static final String lastFour(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.lastFour(text);
    }

    public static final String redactAll(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.redactAll(text);
    }

    public static final String redactPrefix(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        // Delegates to hashForLog, so the output depends on that redacter method.
        return piiRedacter.hashForLog(text);
    }
}
