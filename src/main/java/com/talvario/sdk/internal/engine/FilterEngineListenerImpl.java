/*
 * Adapts SensorEngine callbacks onto the two FilterEngine listener interfaces. isActive returns
 * whatever the duplicate listener reports. setSize, setLabel and setTag forward their arguments
 * unchanged to the event listener's engine, phone-impact and tag-impact callbacks.
 */
package com.talvario.sdk.internal.engine;

import app.network.SensorEngine;

import com.talvario.FilterEngine.DuplicateListener;
import com.talvario.FilterEngine.EngineEventListener;

public final class FilterEngineListenerImpl implements SensorEngine {
    private final DuplicateListener duplicateListener;
    private final EngineEventListener eventListener;

    public FilterEngineListenerImpl(DuplicateListener duplicateListener, EngineEventListener eventListener) {
        this.duplicateListener = duplicateListener;
        this.eventListener = eventListener;
    }

    @Override
    public boolean isActive() {
        // Not cached: each call asks the listener again.
        return this.duplicateListener.onDuplicateEngineDetected();
    }

    @Override
    public void setSize(int eventType, int eventValue) {
        this.eventListener.onEngineEvent(eventType, eventValue);
    }

    @Override
    public void setLabel(String phoneImpact) {
        this.eventListener.onPhoneImpactEvent(phoneImpact);
    }

    @Override
    public void setTag(String tagImpact) {
        this.eventListener.onTagImpactEvent(tagImpact);
    }
}
