/*
 * Runs one SummaryNetworkHandler task chosen by kind: 0 registers the handler's bus Subscriber,
 * and any other value performs the blocking summary fetch. The caller picks the thread, the main
 * thread for 0 and the io scheduler for 1.
 */
package com.talvario.drivewell.api;

public final class SummaryRunnable implements Runnable {

    public final int kind;
    public final SummaryNetworkHandler handler;

    public SummaryRunnable(SummaryNetworkHandler summaryNetworkHandler, int i) {
        this.kind = i;
        this.handler = summaryNetworkHandler;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SummaryNetworkHandler summaryNetworkHandler = this.handler;
        switch (i) {
            case 0:
                SummaryNetworkHandler.callInitBusProvider(summaryNetworkHandler);
                return;
            default:
                summaryNetworkHandler.fetchSummaryDataSynchronous();
                return;
        }
    }
}
