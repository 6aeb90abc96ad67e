/*
 * Routes one RxJava Consumer callback to one of three static handlers, chosen by the mode set at
 * construction; each handler gets the stored target and flag together with the emitted value.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class BooleanConsumer implements Consumer {
    public final boolean flag;
    public final int mode;
    public final Object target;

    public BooleanConsumer(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        boolean flag = this.flag;
        Object target = this.target;
        switch (mode) {
            case 0:
                DwApp.onPolicyMembersLoaded((DwApp) target, flag, (List) value);
                return;
            case 1:
                DwApp.onPolicyMembersError((DwApp) target, flag, (Throwable) value);
                return;
            // Every mode other than 0 and 1 lands here, so the value is passed on uncast and the
            // target must be an InviteDriversFragment.
            default:
                InviteDriversFragment.applyValidationResult((InviteDriversFragment) target, flag, value);
                return;
        }
    }
}
