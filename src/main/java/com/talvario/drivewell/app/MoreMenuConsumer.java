/*
 * RxJava consumer that routes an emitted value to one of three static handlers, casting both the
 * stored target and the value according to the constructor's id.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.types.configuration.MoreMenuConfig;

public final class MoreMenuConsumer implements Consumer {
    public final int actionId;
    public final Object target;

    public MoreMenuConsumer(int actionId, Object obj) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // For id 1 the target is a Runnable, not a fragment, and the Boolean is handed with it to
        // runAcknowledgeCallback. Any id other than 0 or 1 treats the value as a MoreMenuConfig.
        switch (this.actionId) {
            case 0:
                DistractionSummaryFragment.onStateLoaded((DistractionSummaryFragment) this.target, (Boolean) obj);
                break;
            case 1:
                DwFragment.runAcknowledgeCallback((Runnable) this.target, (Boolean) obj);
                break;
            default:
                MoreFragment.setAllowedTags((MoreFragment) this.target, (MoreMenuConfig) obj);
                break;
        }
    }
}
