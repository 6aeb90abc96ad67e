/*
 * Contract exposing the tag connection state as a read-only StateFlow, with a setter for it.
 */
package com.talvario.sdk.internal.tag;

import com.talvario.sdk.TagConnectionState;

import kotlinx.coroutines.flow.StateFlow;

public interface TagConnectionFlow {

    StateFlow getState();

    void update(final TagConnectionState newState);
}
