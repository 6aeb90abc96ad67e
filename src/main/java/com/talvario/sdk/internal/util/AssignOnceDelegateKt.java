/*
 * Entry point that creates a fresh AssignOnceDelegate for a property; the name is used only in its
 * exception messages.
 */
package com.talvario.sdk.internal.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

public final class AssignOnceDelegateKt {
    public static final <T> ReadWriteProperty<Object, T> assignOnce(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new AssignOnceDelegate(name);
    }
}
