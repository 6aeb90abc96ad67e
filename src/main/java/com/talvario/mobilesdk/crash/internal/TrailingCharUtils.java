/*
 * Appends a character to a string unless the string already ends with it.
 */
package com.talvario.mobilesdk.crash.internal;

public final class TrailingCharUtils {
    public static final String appendTrailingChar(String text, char suffix) {
        return ensureTrailingChar(text, suffix);
    }

    private static final String ensureTrailingChar(String text, char suffix) {
        // An empty text makes last throw NoSuchElementException. "abc" with '/' gives "abc/",
        // while "abc/" is returned unchanged.
        if (kotlin.text.StringsKt.last(text) != suffix) {
            return text + suffix;
        }
        return text;
    }
}
