package com.talvario.sdk.internal.util;

import app.sensor.Intrinsics;

import properties.ReadWriteDelegate;

public final class AssignOnceDelegateKt {
    /**
     * Wraps AssignOnceDelegate; reads before set and a second set both throw
     * IllegalStateException.
     */
    public static final <T> ReadWriteDelegate<Object, T> assignOnce(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new AssignOnceDelegate(name);
    }
}
