package com.talvario.drivewell.api;

import io.reactivex.functions.Consumer;

import com.talvario.enterprise.marmaladeyoungdriver.MoreFragment;

/**
 * Consumer carrying a string label; kind 0 reports a drive fetch failure and any other kind opens
 * a footer URL, so target must match the kind.
 */
public final class LabeledConsumer implements Consumer {

    public final int kind;
    public final Object target;
    public final String label;

    public LabeledConsumer(String str, int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.label = str;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        String str = this.label;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DrivesApiHandler.onDriveFetchFailed((DrivesApiHandler) obj2, str, (Throwable) obj);
                return;
            default:
                MoreFragment.openFooterUrl((MoreFragment) obj2, str, (String) obj);
                return;
        }
    }
}
