package com.talvario.drivewell.api;

import W3.o_2;

import a4.e_2;

/**
 * Kind 0 maps a retry count to a delay observable; other kinds build the bounded retry chain
 * around the error stream.
 */
public final class SummaryDelayFunction implements e_2 {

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
            default -> SummaryNetworkHandler.retryDelayChain(this.handler, (o_2) obj);
        };
    }
}
