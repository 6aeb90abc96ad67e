/*
 * Satisfies PushMessageSource with a message stream that never emits, so collectors of
 * getPushMessages complete immediately.
 */
package com.talvario.sdk.internal.crash.adapters.push;

import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class CmtPushDispatcherAdapter implements PushMessageSource {
    /**
     * Built once per adapter and returned by every getPushMessages call, so all callers collect
     * the same empty flow.
     */
    private final Flow pushMessages = FlowKt.emptyFlow();

    public CmtPushDispatcherAdapter() {
    }

    @Override // com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource
    public Flow getPushMessages() {
        return pushMessages;
    }
}
