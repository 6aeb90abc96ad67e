package com.talvario.mobilesdk.core.internal;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the session updates as a Flow.
 */
public interface SessionFlowSource {
    Flow sessionFlow();
}
