/*
 * Callback surface that takes timed metric events, free-text log lines and ConfigStore dispatches.
 */
package app.sensor;

public interface EventSink {
  void setMetric(String event,long time);
  void log(String message);
  void dispatch(ConfigStore config);
}
