/*
 * Turns null into the text "null" instead of throwing.
 */
package com.talvario.mobilesdk.util.internal;

public final class NullableToString {


    public static final String toStringOrNull(Object value) {
        return value == null ? "null" : value.toString();
    }
}
