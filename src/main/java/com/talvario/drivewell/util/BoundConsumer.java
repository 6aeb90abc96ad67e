package com.talvario.drivewell.util;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.types.configuration.AppConfig;

/**
 * Consumer that calls one of four handlers on target, chosen by selector. target and the accepted
 * value must have the types the chosen branch casts to.
 */
public final class BoundConsumer implements Consumer {

    public final int selector;
    public final Object target;

    public BoundConsumer(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BehaviorManager.applySetting((BehaviorManager) obj2, "notify_on_new_results", (String) obj);
                return;
            case 1:
                BehaviorManager.applySetting((BehaviorManager) obj2, "notify_on_new_badges", (String) obj);
                return;
            case 2:
                BehaviorManager.applySetting((BehaviorManager) obj2, "notify_on_new_friend_requests", (String) obj);
                return;
            // Any selector other than 0 to 2 applies the config to a BehaviorManager target.
            default:
                BehaviorManager.applyConfigTo((BehaviorManager) obj2, (AppConfig) obj);
                return;
        }
    }
}
