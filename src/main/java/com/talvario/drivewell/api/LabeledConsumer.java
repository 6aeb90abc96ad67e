/*
 * Carries a target object and a label, and forwards each value to one of two static callbacks.
 * Kind 0 treats the target as a DrivesApiHandler and the value as a Throwable for
 * onDriveFetchFailed; other kinds treat them as a MoreFragment and a String for openFooterUrl.
 */
package com.talvario.drivewell.api;

import io.reactivex.functions.Consumer;

import com.talvario.enterprise.marmaladeyoungdriver.MoreFragment;

public final class LabeledConsumer implements Consumer {

    public final int kind;
    public final Object target;
    public final String label;

    /**
     * The target must match the type its kind expects, but a mismatch only fails when accept casts
     * it.
     */
    public LabeledConsumer(String label, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.label = label;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                DrivesApiHandler.onDriveFetchFailed((DrivesApiHandler) this.target, this.label, (Throwable) value);
                return;
            default:
                MoreFragment.openFooterUrl((MoreFragment) this.target, this.label, (String) value);
                return;
        }
    }
}
