package com.talvario.sdk.internal.crash.adapters.push;

import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;

import kotlinx.coroutines.flow.EmptyFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Push message source for the crash module that never emits anything.
 */
public final class CmtPushDispatcherAdapter implements PushMessageSource {
    /**
     * One shared empty flow, so every collector completes at once without receiving a message.
     */
    private final Flow pushMessages = EmptyFlow.INSTANCE;

    public CmtPushDispatcherAdapter() {
    }

    @Override // com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource
    public Flow getPushMessages() {
        return pushMessages;
    }
}
