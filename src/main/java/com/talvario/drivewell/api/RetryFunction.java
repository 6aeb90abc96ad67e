/*
 * Serves two roles. As a Function it reads a UserGroup's created date. As a BiFunction it is used
 * in zipWith, pairing each upstream item with a counter and keeping only the counter.
 */
package com.talvario.drivewell.api;

import com.talvario.drivewell.managers.models.UserGroup;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class RetryFunction implements Function, BiFunction {

    public final int kind;

    @Override
    public final Object apply(Object userGroup) {
        return ((UserGroup) userGroup).getCreatedDate();
    }

    @Override
    public final Object apply(Object item, Object retryCount) {
        // Both branches return retryCount unchanged; kind only decides whether item is cast to Throwable.
        switch (this.kind) {
            case 1:
                // Kind 1 is used in the retryWhen chain, where item is the error from the failed
                // attempt.
                return SummaryNetworkHandler.returnRetryCount((Throwable) item, (Integer) retryCount);
            default:
                // Kind 2 zips repeatWhen's completion notifications, which are not Throwables, so
                // no cast is made.
                return SummaryNetworkHandler.returnInteger(item, (Integer) retryCount);
        }
    }

    public RetryFunction(int kind) {
        this.kind = kind;
    }
}
