/*
 * Immutable writable tuple tagged "user_activity_transition" that carries one
 * UserActivityTransition, passing false for both of the WritableTuple flag arguments.
 */
package com.talvario.sdk.tuple;

import com.talvario.sdk.cms.types.UserActivityTransition;

public final class UserActivityTransitionTuple extends WritableTuple {

    private final UserActivityTransition userActivityTransition;

    public UserActivityTransitionTuple(final UserActivityTransition userActivityTransition) {
        super("user_activity_transition", false, false);
        this.userActivityTransition = userActivityTransition;
    }

    public final UserActivityTransition getUserActivityTransition() {
        return userActivityTransition;
    }
}
