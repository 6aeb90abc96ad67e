package com.talvario.mobilesdk.core.internal;

import kotlin.text.StringsKt;

public final class StringSuffixUtils {
    private static final long FIRST_LIMIT = 10L;
    private static final long SECOND_LIMIT = 10L;

    /**
     * text must be non-empty, because StringsKt.last throws NoSuchElementException on an empty
     * string.
     */
    public static final String appendIfMissing(String text, char suffix) {
        return appendIfMissingInternal(text, suffix);
    }

    // Appends the character unless the string already ends with it.
    private static final String appendIfMissingInternal(String text, char suffix) {
        // For example, "a/" with '/' stays "a/", while "a" becomes "a/".
        return StringsKt.last(text) != suffix ? text + suffix : text;
    }
}
