/*
 * Holds the tag connection state in a MutableStateFlow that starts as DISCONNECTED and exposes it
 * through a read-only StateFlow view. update replaces the value, and collectors of getState see
 * the latest one.
 */
package com.talvario.sdk.internal.tag;

import com.talvario.sdk.TagConnectionState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TagConnectionFlowImpl implements TagConnectionFlow {

    private final MutableStateFlow mutableState;

    private final StateFlow stateFlow;

    public TagConnectionFlowImpl() {
        super();
        this.mutableState = StateFlowKt.MutableStateFlow(TagConnectionState.DISCONNECTED);
        // asStateFlow hides the mutable type, so callers of getState cannot set the value
        // directly.
        this.stateFlow = FlowKt.asStateFlow(this.mutableState);
    }

    @Override  // com.talvario.sdk.internal.tag.TagConnectionFlow
    public StateFlow getState() {
        return this.stateFlow;
    }

    @Override  // com.talvario.sdk.internal.tag.TagConnectionFlow
    public void update(final TagConnectionState tagConnectionState) {
        Object current;
        // The compare-and-set loop retries until the write lands with no concurrent change in
        // between. The new value ignores the old one, so the net effect equals a plain assignment.
        do {
            current = this.mutableState.getValue();
        }
        while(!this.mutableState.compareAndSet(current, tagConnectionState));
    }
}
