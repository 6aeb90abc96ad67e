package com.talvario.sdk;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class GsonTypeKt {
    /**
     * Always throws when called from Java.
     */
    public static final <T> Type gsonType() {
        // reified Kotlin function: only its inlined form at Kotlin call sites works, a direct call throws
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
