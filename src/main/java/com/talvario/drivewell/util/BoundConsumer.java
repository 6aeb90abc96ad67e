/*
 * An RxJava consumer that hands each emitted value to a BehaviorManager static method picked by
 * the selector. Selectors 0 to 2 apply the value as a String setting under a fixed notification
 * key, and any other selector applies it as an AppConfig. Both fields are fixed at construction.
 */
package com.talvario.drivewell.util;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.types.configuration.AppConfig;

public final class BoundConsumer implements Consumer {

    public final int selector;
    /**
     * Cast to BehaviorManager on every call, so it must be one.
     */
    public final Object target;

    public BoundConsumer(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        // Each cast must match the selector: a non-String value for 0 to 2 throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                BehaviorManager.applySetting((BehaviorManager) this.target, "notify_on_new_results", (String) value);
                return;
            case 1:
                BehaviorManager.applySetting((BehaviorManager) this.target, "notify_on_new_badges", (String) value);
                return;
            case 2:
                BehaviorManager.applySetting((BehaviorManager) this.target, "notify_on_new_friend_requests", (String) value);
                return;
            default:
                BehaviorManager.applyConfigTo((BehaviorManager) this.target, (AppConfig) value);
                return;
        }
    }
}
