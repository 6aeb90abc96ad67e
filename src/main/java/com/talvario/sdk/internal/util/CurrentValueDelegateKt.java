/*
 * Entry point that wraps a Flow and a CoroutineScope in a CurrentValueDelegate, a read-only
 * property delegate; both arguments are null-checked before the delegate is built.
 */
package com.talvario.sdk.internal.util;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import kotlin.properties.ReadOnlyProperty;

public final class CurrentValueDelegateKt {
    public static final <T> ReadOnlyProperty<Object, T> currentValue(Flow<? extends T> flow, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new CurrentValueDelegate(flow, scope);
    }
}
