package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;

public final class FlowExtensionsKt {

  /**
   * Starts collecting at once and keeps running for the life of scope. New collectors receive the
   * last emitted value.
   */
  public static final <T> Flow<T> toSharedFlow(Flow<? extends T> flow, CoroutineScope scope) {
    Intrinsics.checkNotNullParameter(flow, "<this>");
    Intrinsics.checkNotNullParameter(scope, "scope");
    // Shares the upstream in the given scope and replays the latest value.
    return FlowKt.shareIn(flow, scope, SharingStarted.Companion.getEagerly(), 1);
  }
}
