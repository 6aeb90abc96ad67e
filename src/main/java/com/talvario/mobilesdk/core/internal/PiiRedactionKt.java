/*
 * Static helpers that let Kotlin code call redaction on a string receiver, as in
 * text.redactAll(redacter); the receiver is null-checked under the name "<this>". Only five of
 * PiiRedacter's seven operations have helpers here; hashFull and hashPrefix do not.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers; each calls the redacter method of the same name.
 */
public final class PiiRedactionKt {
    public static final String hashForLog(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.hashForLog(text);
    }

    public static final String hashSuffix(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.hashSuffix(text);
    }

    /**
     * With HashingPiiRedacter the raw tail is kept: "5551234" becomes "1234".
     */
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

    /**
     * With HashingPiiRedacter this keeps the first four raw characters, so "abcdef" becomes
     * "abcd".
     */
    public static final String redactPrefix(String text, PiiRedacter piiRedacter) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(piiRedacter, "piiRedacter");
        return piiRedacter.redactPrefix(text);
    }
}
