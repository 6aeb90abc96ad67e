/*
 * Bridges filter-engine callbacks into a coroutine channel. Only phone impact events are
 * forwarded, as their string payload. Engine events and tag impact events just return 0 and are
 * dropped.
 */
package app.sensor;

import com.talvario.FilterEngine.EngineEventListener;

public final class FilterEngineListener implements EngineEventListener {
  public final kotlinx.coroutines.channels.SendChannel filterEngineEvents;

  public FilterEngineListener(kotlinx.coroutines.channels.SendChannel filterEngineEvents) {
    this.filterEngineEvents = filterEngineEvents;
  }

  @Override
  public int onEngineEvent(int event, int value) {
    return 0;
  }

  @Override
  public int onPhoneImpactEvent(String impact) {
    filterEngineEvents.offer(impact);
    return 0;
  }

  @Override
  public int onTagImpactEvent(String impact) {
    return 0;
  }
}
