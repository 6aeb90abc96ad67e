package com.talvario.drivewell.api;

import com.talvario.drivewell.managers.models.UserGroup;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * Serves as both a one-argument mapper reading UserGroup creation dates and a two-argument zip
 * combiner returning the retry counter.
 */
public final class RetryFunction implements Function, BiFunction {

    public final int kind;

    @Override
    public final Object apply(Object obj) {
        return ((UserGroup) obj).getCreatedDate();
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Both branches return obj2 unchanged; kind only decides whether obj is cast to Throwable.
        switch (this.kind) {
            case 1:
                return SummaryNetworkHandler.returnRetryCount((Throwable) obj, (Integer) obj2);
            default:
                return SummaryNetworkHandler.returnInteger(obj, (Integer) obj2);
        }
    }

    public RetryFunction(int i) {
        this.kind = i;
    }
}
