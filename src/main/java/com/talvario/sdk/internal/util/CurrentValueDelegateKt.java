package com.talvario.sdk.internal.util;

import app.sensor.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import properties.ReadOnlyDelegate;

public final class CurrentValueDelegateKt {
    /**
     * Delegate exposing the latest value of the flow, collected within the given scope.
     */
    public static final <T> ReadOnlyDelegate<Object, T> currentValue(Flow<? extends T> flow, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new CurrentValueDelegate(flow, scope);
    }
}
