/*
 * Used in SummaryNetworkHandler's retryWhen chain. Kind 0 maps a retry count to a timer that
 * delays the next attempt. Any other kind wraps the whole error Observable in the zipped, delayed
 * retry chain.
 */
package com.talvario.drivewell.api;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class SummaryDelayFunction implements Function {

    public final int kind;
    public final SummaryNetworkHandler handler;

    public SummaryDelayFunction(SummaryNetworkHandler summaryNetworkHandler, int i) {
        this.kind = i;
        this.handler = summaryNetworkHandler;
    }

    @Override
    public final Object apply(Object obj) {

        return switch (this.kind) {
            case 0 -> SummaryNetworkHandler.computeRetryDelay(this.handler, (Integer) obj);
            default -> SummaryNetworkHandler.retryDelayChain(this.handler, (Observable) obj);
        };
    }
}
