/*
 * Wraps each transition event of a Play services ActivityTransitionResult in an
 * ActivityTransitionEventWrapper once, at construction, and serves that list as its items.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityTransitionWrapper implements TupleListSource {

  public final ArrayList events;

  public ActivityTransitionWrapper(ActivityTransitionResult result) {
    Iterable<ActivityTransitionEvent> transitionEvents = result.getTransitionEvents();
    Intrinsics.checkNotNullExpressionValue(transitionEvents, "getTransitionEvents(...)");
    ArrayList<ActivityTransitionEventWrapper> tmpList =
        new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(transitionEvents, 10));
    Iterator<ActivityTransitionEvent> it = transitionEvents.iterator();
    while (it.hasNext()) {
      tmpList.add(new ActivityTransitionEventWrapper(it.next()));
    }
    events = tmpList;
  }

  @Override
  public List getItems() {
    // The stored list itself is returned, so a caller's changes show in later calls.
    return events;
  }
}
