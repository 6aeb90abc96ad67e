/*
 * Process-wide logging facade: the singleton forwards every LogSink call, including the enabled
 * switch and the five priority levels, to one private LogDispatcher. Loggers added through any
 * caller share that dispatcher, and so does the enabled flag.
 */
package com.talvario.mobilesdk.core.internal;

import java.util.Map;

public final class LoggerDelegate implements LogSink {
    public static final LoggerDelegate INSTANCE = new LoggerDelegate();

    /**
     * Created once with the singleton, so all registrations and levels go through the same
     * instance.
     */
    private final LogDispatcher dispatcher = new LogDispatcher();

    private LoggerDelegate() {
    }

    /**
     * Registered sinks, such as CmtLoggerAdapter, receive whatever the dispatcher forwards.
     */
    @Override
    public void addLogger(EventSink logger) {
        this.dispatcher.addLogger(logger);
    }

    @Override
    public boolean isEnabled() {
        return this.dispatcher.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.dispatcher.setEnabled(enabled);
    }

    @Override
    public void verbose(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        this.dispatcher.verbose(logSource, message, callSiteInfo, e);
    }

    @Override
    public void debug(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        this.dispatcher.debug(logSource, message, callSiteInfo, e);
    }

    @Override
    public void info(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        this.dispatcher.info(logSource, message, callSiteInfo, e);
    }

    @Override
    public void warn(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        this.dispatcher.warn(logSource, message, callSiteInfo, e);
    }

    @Override
    public void error(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        this.dispatcher.error(logSource, message, callSiteInfo, e);
    }
}
