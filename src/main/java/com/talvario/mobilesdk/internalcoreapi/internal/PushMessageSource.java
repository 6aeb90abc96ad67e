/*
 * Exposes incoming push messages as a coroutine Flow.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

import kotlinx.coroutines.flow.Flow;

public interface PushMessageSource {

  Flow<PushMessage> getPushMessages();
}
