/*
 * Suspend-style source of one boolean flag.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

public interface FlagSource {
    Object getFlag(Continuation<? super Boolean> continuation);
}
