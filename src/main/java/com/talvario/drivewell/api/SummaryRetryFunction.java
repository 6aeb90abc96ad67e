/*
 * Used in SummaryNetworkHandler's repeatWhen chain, sharing one request's flag and log builder
 * with its response handler. Kind 0 maps a repeat count to a delay timer, or to an empty source
 * once the flag is clear. Any other kind builds the zipped chain over the completion Observable.
 */
package com.talvario.drivewell.api;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SummaryRetryFunction implements Function {

    public final int kind;
    /**
     * Set by the response handler when a body matches the previous one; kind 0 reads it to decide
     * whether to poll again.
     */
    public final AtomicBoolean flag;
    /**
     * Collects the poll log that kind 0 appends to and prints once polling ends.
     */
    public final StringBuilder builder;
    public final SummaryNetworkHandler handler;

    public SummaryRetryFunction(SummaryNetworkHandler summaryNetworkHandler, AtomicBoolean atomicBoolean, StringBuilder sb, int i) {
        this.kind = i;
        this.handler = summaryNetworkHandler;
        this.flag = atomicBoolean;
        this.builder = sb;
    }

    @Override
    public final Object apply(Object obj) {

        return switch (this.kind) {
            case 0 -> SummaryNetworkHandler.retryWithLog(this.handler, this.flag, this.builder, (Integer) obj);
            default -> SummaryNetworkHandler.retryChain(this.handler, this.flag, this.builder, (Observable) obj);
        };
    }
}
