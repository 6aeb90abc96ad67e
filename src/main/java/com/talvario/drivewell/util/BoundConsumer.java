package com.talvario.drivewell.util;

import functions.ResultConsumer;

import com.talvario.drivewell.types.configuration.AppConfig;

/**
 * Consumer that calls one of four handlers on target, chosen by selector. target and the accepted
 * value must have the types the chosen branch casts to.
 */
public final class BoundConsumer implements ResultConsumer {

    public final int selector;
    public final Object target;

    public BoundConsumer(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BehaviorManager$1.applyResultsNotify((BehaviorManager$1) obj2, (String) obj);
                return;
            case 1:
                BehaviorManager$1.applyBadgeNotify((BehaviorManager$1) obj2, (String) obj);
                return;
            case 2:
                BehaviorManager$1.applyFriendRequestsNotify((BehaviorManager$1) obj2, (String) obj);
                return;
            // Any selector other than 0 to 2 applies the config to a BehaviorManager target.
            default:
                BehaviorManager.applyConfig((BehaviorManager) obj2, (AppConfig) obj);
                return;
        }
    }
}
