/*
 * Immutable writable tuple tagged "user_activity" that carries one UserActivity, passing false for
 * both flag arguments.
 */
package com.talvario.sdk.tuple;

import com.talvario.sdk.cms.types.UserActivity;

public final class UserActivityTuple extends WritableTuple {

    private final UserActivity userActivity;

    public UserActivityTuple(final UserActivity userActivity) {
        super("user_activity", false, false);
        this.userActivity = userActivity;
    }

    public final UserActivity getUserActivity() {
        return userActivity;
    }
}
