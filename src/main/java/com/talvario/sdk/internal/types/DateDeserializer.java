package com.talvario.sdk.internal.types;

import java.util.Date;

/**
 * Reads a date sent by the core SDK (see {@link com.talvario.sdk.types.DateDeserializer}).
 */
public final class DateDeserializer {
    private DateDeserializer() {
    }

    public static Date deserialize(String text) {
        return com.talvario.sdk.types.DateDeserializer.parse(text);
    }
}
