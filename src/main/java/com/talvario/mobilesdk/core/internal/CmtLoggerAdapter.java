/*
 * Bridges internal LogData events to a CmtLogger, asking it first whether the priority and source
 * are loggable.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.logging.CmtLogger;

public final class CmtLoggerAdapter implements EventSink {
    private final CmtLogger logger;

    public CmtLoggerAdapter(CmtLogger logger) {
        this.logger = logger;
    }

    private final String formatMessage(LogData logData) {
        // An empty call-site map yields the bare message. Otherwise the map's string form is
        // appended, e.g. "Start" and {a=1} give "Start {a=1}".
        return logData.getCallSiteMap().isEmpty() ? logData.getMessageText() : logData.getMessageText() + " " + logData.getCallSiteMap();
    }

    @Override
    public void onEvent(LogData logData) {
        // Checking first means formatMessage runs only for events the logger accepts.
        if (this.logger.isLoggable(logData.getPriorityLevel(), logData.getSourceName())) {
            this.logger.log(logData.getPriorityLevel(), logData.getSourceName(), formatMessage(logData), logData.getError());
        }
    }
}
