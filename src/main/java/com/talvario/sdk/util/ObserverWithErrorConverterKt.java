package com.talvario.sdk.util;

import io.reactivex.Observer;
/**
 *  This extension function adds an error converter to an existing observer.
 */

public final class ObserverWithErrorConverterKt {
    /**
     * Wraps observer so its errors go through errorConverter before reaching it.
     */
    public static final <T> Observer<T> withErrorConverter(
            Observer<T> observer,
            OneCmtErrorConverter errorConverter
    ) {
        return new ObserverWithErrorConverter<>(observer, errorConverter);
    }
}
