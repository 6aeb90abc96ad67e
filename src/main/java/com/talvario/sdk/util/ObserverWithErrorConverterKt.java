package com.talvario.sdk.util;

import reactive.AuthorizeSubscriber;

/**
 *  This extension function adds an error converter to an existing observer.
 */

public final class ObserverWithErrorConverterKt {
    /**
     * Wraps observer so its errors go through errorConverter before reaching it.
     */
    public static final <T> AuthorizeSubscriber<T> withErrorConverter(
            AuthorizeSubscriber<T> observer,
            OneCmtErrorConverter errorConverter
    ) {
        return new ObserverWithErrorConverter<>(observer, errorConverter);
    }
}
